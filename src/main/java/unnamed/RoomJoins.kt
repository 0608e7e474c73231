/*
 * Exposes Room's connection-based query calls, and a few Kotlin and Compose calls, as plain or
 * static methods that Java code can call. A query body never gets the raw SQLiteConnection.
 * performSuspending and createFlow wrap it in a DbConnection, whose prepare and compileQuery both
 * return a SqliteStatement. That statement forwards every call to the real one and adds getString
 * and moveToNext. The body's result is cast to R without a check, so a body that returns another
 * type fails only where the caller uses the value.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.execSQL
import kotlinx.coroutines.flow.Flow

/*
 * The Room 2.7 / androidx.sqlite 2.5 classes under the names the database files use.
 */


/** CharSequence.split, as the keypad's Java calls it. */
object ot2 {
    /** CharSequence.split(delimiters). */
    @JvmStatic
    fun Z(text: CharSequence, delimiters: Array<String>): List<String> = text.split(*delimiters)
}

/** SQLiteConnection.execSQL for the schema statements. */
object DbExec {
    /**
     * Runs the statement only for its effect and returns no rows, so it serves schema statements
     * rather than queries.
     */
    @JvmStatic
    fun execute(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)
}

/** A query body run on a connection: kotlin Function1. */
interface DbBlock : al0

/**
 * Because it extends the Kotlin function type, Java code implements it through invoke and can pass
 * it wherever a (Any?) -> Any? is taken.
 */
interface al0 : (Any?) -> Any?

/** SQLiteStatement with the member names the query bodies call. */
interface DbStatement : SQLiteStatement {
    /**
     * Reads the current row's column as text, with the index counting from 0 as in getText.
     */
    fun getString(index: Int): String = getText(index)
}

interface DbCursor : DbStatement {
    /**
     * Returns true while step has landed on a row and false once the rows are exhausted, so a
     * while loop over it visits each row once.
     */
    fun moveToNext(): Boolean = step()
}

/** The statement handed to the query bodies: the real one under every name they use. */
class SqliteStatement(private val statement: SQLiteStatement) : SQLiteStatement by statement, DbCursor

/** The connection handed to the query bodies; its statements are [SqliteStatement]s. */
class DbConnection(private val connection: SQLiteConnection) : SQLiteConnection by connection, QuerySession {
    /**
     * Every statement comes back wrapped. Closing the wrapper closes the real statement, because
     * close is forwarded by delegation.
     */
    override fun prepare(sql: String): SqliteStatement = SqliteStatement(connection.prepare(sql))
    override fun compileQuery(sql: String): SqliteStatement = prepare(sql)
    override fun isOpen(): Boolean = true
}

object o22 {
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

/**
 * Both methods return the same index. getColumnIndexOrThrow throws when the name is not a column
 * of the statement, instead of returning -1.
 */
object CursorUtil {
    @JvmStatic
    fun columnIndexOf(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)

    @JvmStatic
    fun getColumnIndex(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)
}

object DbStatementUtil {
    @JvmStatic
    fun getColumnIndex(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)
}

object di1 {
    /** Compose's Dialog(onDismissRequest, default properties, content). */
    @JvmStatic
    fun b(onDismiss: pk0, properties: Any?, content: Any, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        LoginCalls.dialog(onDismiss, content, composer)
}

object yi1 {
    /** withContext, the context first. */
    suspend fun <R> L(context: kotlin.coroutines.CoroutineContext, block: suspend kotlinx.coroutines.CoroutineScope.() -> R): R =
        kotlinx.coroutines.withContext(context, block)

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

/**
 * Room runs the block again and emits a new value whenever one of tableNames changes. Each run
 * wraps the connection Room hands it in a new DbConnection.
 */
@Suppress("UNCHECKED_CAST")
fun <R> createFlow(db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, block: (Any?) -> Any?): Flow<R> =
    androidx.room.coroutines.createFlow(db, inTransaction, tableNames) { block.invoke(DbConnection(it)) as R }
