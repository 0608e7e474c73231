package unnamed

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.execSQL
import kotlinx.coroutines.flow.Flow

/*
 * The Room 2.7 / androidx.sqlite 2.5 classes under the names the database files use.
 */

typealias xf2 = RoomDatabase
typealias wu2 = SupportSQLiteDatabase
typealias qg0<T> = Flow<T>
typealias SqliteDatabase = SQLiteConnection
typealias OpenDelegate = androidx.room.RoomOpenDelegate
typealias ValidationResult = androidx.room.RoomOpenDelegate.ValidationResult
typealias InvalidationTracker = androidx.room.InvalidationTracker
typealias Migration = androidx.room.migration.Migration
typealias AutoMigrationSpec = androidx.room.migration.AutoMigrationSpec
typealias OrderShopIdlocTask = RoomDaoQuery2

/** SupportSQLiteDatabase.execSQL. */
fun wu2.q(sql: String) = execSQL(sql)

/** The name check Room.databaseBuilder makes: CharSequence.isBlank. */
object ot2 {
    /** CharSequence.split(delimiters). */
    @JvmStatic
    fun Z(text: CharSequence, delimiters: Array<String>): List<String> = text.split(*delimiters)

    @JvmStatic
    fun Q(text: CharSequence): Boolean = text.isBlank()
}

/**
 * Room.databaseBuilder: a = addMigrations, b = build; n is requireMigration and o is
 * allowDestructiveMigrationOnDowngrade, applied through the builder's public calls.
 */
class uf2<T : RoomDatabase>(context: Context, klass: Class<T>, name: String) {
    private val builder: RoomDatabase.Builder<T> = Room.databaseBuilder(context, klass, name)
    var n: Boolean = true
    var o: Boolean = false

    fun a(vararg migrations: Migration): uf2<T> = apply { builder.addMigrations(*migrations) }

    fun b(): T {
        if (!n) builder.fallbackToDestructiveMigration(false) else if (o) builder.fallbackToDestructiveMigrationOnDowngrade(false)
        return builder.build()
    }
}

/** Migration whose migrate(SupportSQLiteDatabase) is a(db). */
abstract class ml1(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    abstract fun a(db: wu2)

    override fun migrate(db: SupportSQLiteDatabase) = a(db)
}

/** SQLiteConnection.execSQL for the schema statements. */
object DbExec {
    @JvmStatic
    fun execute(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)
}

/** A query body run on a connection: kotlin Function1. */
interface DbBlock : al0

interface al0 : (Any?) -> Any?

/** SQLiteStatement with the member names the query bodies call. */
interface DbStatement : SQLiteStatement {
    fun getString(index: Int): String = getText(index)
}

interface DbCursor : DbStatement {
    fun moveToNext(): Boolean = step()
    fun e(index: Int, value: Long)
    fun a0(): Boolean
    fun m(index: Int): String
}

interface zg2 : SQLiteStatement {
    fun L(index: Int, value: String) = bindText(index, value)
    fun e(index: Int, value: Long)
    fun a(index: Int) = bindNull(index)
    fun a0(): Boolean
    fun m(index: Int): String
}

/** The statement handed to the query bodies: the real one under every name they use. */
class SqliteStatement(private val statement: SQLiteStatement) : SQLiteStatement by statement, DbCursor, zg2 {
    override fun e(index: Int, value: Long) = statement.bindLong(index, value)
    override fun a0(): Boolean = statement.step()
    override fun m(index: Int): String = statement.getText(index)
}

interface xg2 : SQLiteConnection {
    fun l0(sql: String): zg2
}

/** The connection handed to the query bodies; its statements are [SqliteStatement]s. */
class DbConnection(private val connection: SQLiteConnection) : SQLiteConnection by connection, QuerySession, xg2 {
    override fun prepare(sql: String): SqliteStatement = SqliteStatement(connection.prepare(sql))
    override fun compileQuery(sql: String): SqliteStatement = prepare(sql)
    override fun l0(sql: String): zg2 = prepare(sql)
    override fun isOpen(): Boolean = true
}

/** SQLiteStatementUtil.getColumnIndexOrThrow under the names the bodies call. */
object o22 {
    @JvmStatic
    fun m(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)

    /** mutableStateOf(value), as the Java holds it. */
    @JvmStatic
    fun s(value: Any?): bp1<Any?> = LoginCalls.state(value)

    /** StateFlow.collectAsState(). */
    @JvmStatic
    fun c(flow: kotlinx.coroutines.flow.StateFlow<*>, composer: androidx.compose.runtime.Composer): bp1<Any?> = LoginCalls.collect(flow, composer)

    /** RadioButtonDefaults.colors(selectedColor). */
    @JvmStatic
    fun d(selected: Long, composer: androidx.compose.runtime.Composer) = radioColors(selected, composer)
}

object CursorUtil {
    @JvmStatic
    fun m(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)

    @JvmStatic
    fun columnIndexOf(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)

    @JvmStatic
    fun getColumnIndex(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)
}

object DbStatementUtil {
    @JvmStatic
    fun getColumnIndex(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)
}

/** kotlin.Unit for the bodies' write results. */
object u63 {
    @JvmField
    val a: Unit = Unit
}

class UnitValue private constructor() {
    companion object {
        @JvmField
        val INSTANCE: Unit = Unit
    }
}

/** EntityInsertAdapter: b = createQuery, a = bind, c / d = insert one / many. */
abstract class uc0<T> : androidx.room.EntityInsertAdapter<T>() {
    abstract fun b(): String

    abstract fun a(statement: zg2, entity: T)

    override fun createQuery(): String = b()

    override fun bind(statement: SQLiteStatement, entity: T) = a(statement as? zg2 ?: SqliteStatement(statement), entity)

    fun c(connection: SQLiteConnection, entity: T) = insert(connection, entity)

    fun d(connection: SQLiteConnection, entities: Iterable<T>) = insert(connection, entities)
}

/** EntityDeleteOrUpdateAdapter: b = createQuery, a = bind, c = handle. */
abstract class tc0<T> : androidx.room.EntityDeleteOrUpdateAdapter<T>() {
    abstract fun b(): String

    abstract fun a(statement: zg2, entity: T)

    override fun createQuery(): String = b()

    override fun bind(statement: SQLiteStatement, entity: T) = a(statement as? zg2 ?: SqliteStatement(statement), entity)

    fun c(connection: SQLiteConnection, entity: T): Int = handle(connection, entity)
}

/** DBUtil.performSuspending with the block first. */
object di1 {
    suspend fun <R> q0(block: (DbConnection) -> R, db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean): R =
        androidx.room.util.performSuspending(db, isReadOnly, inTransaction) { block(DbConnection(it)) }

    /** Compose's Dialog(onDismissRequest, default properties, content). */
    @JvmStatic
    fun b(onDismiss: pk0, properties: Any?, content: Any, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        LoginCalls.dialog(onDismiss, content, composer)
}

/** FlowUtil.createFlow outside a transaction. */
object yi1 {
    /** withContext, the context first. */
    suspend fun <R> L(context: kotlin.coroutines.CoroutineContext, block: suspend kotlinx.coroutines.CoroutineScope.() -> R): R =
        kotlinx.coroutines.withContext(context, block)

    fun <R> r(db: RoomDatabase, tableNames: Array<String>, block: (DbConnection) -> R): Flow<R> =
        androidx.room.coroutines.createFlow(db, false, tableNames) { block(DbConnection(it)) }

    /** Compose's CardDefaults.cardColors(containerColor) (ShopUiHelpers' cards). */
    @JvmStatic
    fun l(container: Long, composer: androidx.compose.runtime.Composer, changed: Int): wo = cardColors(container, composer)

    /** CardDefaults.cardElevation(defaultElevation); [mask] leaves the other elevations at their defaults. */
    @JvmStatic
    fun m(mask: Int, defaultElevation: Float): xo = xo(defaultElevation, 0f, 0f)
}

/** performSuspending for a query body: it gets a [DbConnection], its result is the DAO's type. */
@Suppress("UNCHECKED_CAST")
suspend fun <R> performSuspending(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (Any?) -> Any?): R =
    androidx.room.util.performSuspending(db, isReadOnly, inTransaction) { block.invoke(DbConnection(it)) } as R

@Suppress("UNCHECKED_CAST")
fun <R> createFlow(db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, block: (Any?) -> Any?): Flow<R> =
    androidx.room.coroutines.createFlow(db, inTransaction, tableNames) { block.invoke(DbConnection(it)) as R }
