/*
 * Implements the Room database over nine SQLite tables: it creates, drops, checks and clears them,
 * and hands out one DAO per table group, each bound to this instance. Room drives the open
 * delegate: createAllTables builds a fresh schema, onPreMigrate runs before migrations,
 * onValidateSchema compares each live table with its expected layout, and onOpen starts change
 * tracking. The same nine table names are repeated in the tracker, create, drop, validate and
 * clear lists, so adding or renaming a table means editing each list and changing the version and
 * identity string together. No auto migrations or auto migration specs are contributed here.
 */
package com.vellerix.sample.model.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import kotlin.concurrent.withLock
import kotlin.reflect.KClass
import unnamed.DbExec

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class AppDatabase_Impl : AppDatabase() {
    /**
     * Each DAO is built on first access through its getter and then reused, so one instance serves
     * every caller of this database. Kotlin's default lazy is synchronized, so two threads asking
     * at once still get the same object. The DAO receives this database, so it must not be read
     * before construction finishes.
     */
    private val _mainDao: Lazy<MainDao> = lazy {
        MainDao_Impl(this)
    }

    /**
     * Same lazy, one-instance pattern as the main DAO; the user table's queries go through this
     * object.
     */
    private val _userDao: Lazy<UserDao> = lazy {
        UserDao_Impl(this)
    }

    private val _shopDao: Lazy<ShopDao> = lazy {
        ShopDao_Impl(this)
    }

    private val _goodsDao: Lazy<GoodsDao> = lazy {
        GoodsDao_Impl(this)
    }

    private val _orderDao: Lazy<OrderDao> = lazy {
        OrderDao_Impl(this)
    }

    private val _orderShopDao: Lazy<OrderShopDao> = lazy {
        OrderShopDao_Impl(this)
    }

    private val _orderGoodsDao: Lazy<OrderGoodsDao> = lazy {
        OrderGoodsDao_Impl(this)
    }

    private val _printerDao: Lazy<PrinterDao> = lazy {
        PrinterDao_Impl(this)
    }

    private val _mealDao: Lazy<MealDao> = lazy {
        MealDao_Impl(this)
    }

    /**
     * The two empty maps mean no shadow tables or views are registered, so only the nine names
     * listed are observed. A table left out of this list would get no change notifications even if
     * its DAO queries it.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, mutableMapOf(),
            mutableMapOf(), "main", "user", "shop", "goods", "order_dpm", "order_shop", "order_goods", "printer",
            "meal")

    /**
     * The delegate's version, 18, and the identity string are what Room compares with the stored
     * database on open. Changing any table below without updating both causes a mismatch or a
     * failed validation.
     */
    override fun createOpenDelegate(): RoomOpenDelegate {
        // The second string must equal the value written into room_master_table in
        // createAllTables; the two are kept as separate literals and must be edited together.
        val _openDelegate = object : RoomOpenDelegate(18,
                "6b44045d1465d1650b335ae5a78e4bab", "f13377ff4fa52df075b0a39ea25278c5") {
            // Every statement uses IF NOT EXISTS, so running this on a connection that already has
            // some of the tables does not fail; existing tables keep their old layout, which only
            // onValidateSchema would catch.
            public override fun createAllTables(connection: SQLiteConnection) {
                // Each statement is passed to DbExec.execute with the connection. Nullable columns
                // here, such as name or box, must stay nullable in the matching TableInfo.Column
                // below, or validation fails.
                DbExec.execute(connection, "CREATE TABLE IF NOT EXISTS `main` (`id` INTEGER NOT NULL, `name` TEXT, `g` INTEGER, `box` TEXT, `tag` INTEGER, `label` INTEGER, PRIMARY KEY(`id`))")
                DbExec.execute(connection, "CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `udid` INTEGER NOT NULL, `wid` INTEGER NOT NULL, `name` TEXT, `perm` INTEGER NOT NULL, `job` INTEGER NOT NULL, `account` TEXT, `passwd` TEXT, `fk` INTEGER, PRIMARY KEY(`id`))")
                DbExec.execute(connection, "CREATE TABLE IF NOT EXISTS `shop` (`id` INTEGER NOT NULL, `name` TEXT, `box` TEXT, `g` INTEGER, `mark` INTEGER NOT NULL, `displayIndex` INTEGER NOT NULL, `fk` INTEGER, PRIMARY KEY(`id`))")
                DbExec.execute(connection, "CREATE TABLE IF NOT EXISTS `goods` (`id` INTEGER NOT NULL, `name` TEXT, `mark` INTEGER, `shopId` INTEGER, PRIMARY KEY(`id`))")
                // This table and order_shop, order_goods and meal use idloc as an AUTOINCREMENT
                // key, so SQLite tracks it in sqlite_sequence and never reuses a deleted value.
                // Each of these tables also has a separate NOT NULL id column that is not a key,
                // so duplicate id values are allowed.
                DbExec.execute(connection, "CREATE TABLE IF NOT EXISTS `order_dpm` (`idloc` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `fk` INTEGER NOT NULL, `day` INTEGER NOT NULL, `meal` INTEGER NOT NULL, `timeSampleLast` INTEGER NOT NULL, `uidDispose` INTEGER NOT NULL, `timeDispose` INTEGER NOT NULL, `num` INTEGER NOT NULL, `sync` INTEGER NOT NULL, `sampleName` TEXT NOT NULL)")
                DbExec.execute(connection, "CREATE TABLE IF NOT EXISTS `order_shop` (`idloc` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `oid` INTEGER NOT NULL, `sid` INTEGER NOT NULL, `sync` INTEGER NOT NULL)")
                DbExec.execute(connection, "CREATE TABLE IF NOT EXISTS `order_goods` (`idloc` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `mainId` INTEGER NOT NULL, `osid` INTEGER NOT NULL, `gid` INTEGER NOT NULL, `name` TEXT, `g` INTEGER NOT NULL, `time` INTEGER NOT NULL, `tag` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `sync` INTEGER NOT NULL)")
                // The key is the TEXT column deviceName, so a second printer row with the same
                // device name conflicts with the first instead of adding a row.
                DbExec.execute(connection, "CREATE TABLE IF NOT EXISTS `printer` (`deviceName` TEXT NOT NULL, `productName` TEXT NOT NULL, `vendorId` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `printerType` TEXT NOT NULL, `hasCutter` INTEGER NOT NULL, PRIMARY KEY(`deviceName`))")
                DbExec.execute(connection, "CREATE TABLE IF NOT EXISTS `meal` (`idloc` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fk` INTEGER NOT NULL, `meal` INTEGER NOT NULL, `t1` INTEGER NOT NULL, `t2` INTEGER NOT NULL)")
                // The master table holds the schema identity; it is created like the others but is
                // never dropped in dropAllTables.
                DbExec.execute(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE on the fixed key 42 keeps exactly one identity row,
                // overwriting any older string on a rebuild.
                DbExec.execute(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6b44045d1465d1650b335ae5a78e4bab')")
            }

            // Drops only the nine entity tables, not room_master_table. Room pairs this with
            // createAllTables when it rebuilds the schema, so the two lists must name the same
            // tables.
            public override fun dropAllTables(connection: SQLiteConnection) {
                DbExec.execute(connection, "DROP TABLE IF EXISTS `main`")
                DbExec.execute(connection, "DROP TABLE IF EXISTS `user`")
                DbExec.execute(connection, "DROP TABLE IF EXISTS `shop`")
                DbExec.execute(connection, "DROP TABLE IF EXISTS `goods`")
                DbExec.execute(connection, "DROP TABLE IF EXISTS `order_dpm`")
                DbExec.execute(connection, "DROP TABLE IF EXISTS `order_shop`")
                DbExec.execute(connection, "DROP TABLE IF EXISTS `order_goods`")
                DbExec.execute(connection, "DROP TABLE IF EXISTS `printer`")
                DbExec.execute(connection, "DROP TABLE IF EXISTS `meal`")
            }

            // No extra setup after creation; any seed data would belong here.
            public override fun onCreate(connection: SQLiteConnection) {
            }

            // Starts the invalidation tracker on this connection, using the table list from
            // createInvalidationTracker, before DAOs observe changes.
            public override fun onOpen(connection: SQLiteConnection) {
                internalInitInvalidationTracker(connection)
            }

            // Removes triggers whose names carry Room's FTS content sync prefix, so a migration
            // does not fail on triggers tied to tables it changes; triggers with other names are
            // left alone.
            public override fun onPreMigrate(connection: SQLiteConnection) {
                // Names are collected into a list first and the statement is closed by use before
                // any DROP runs, so sqlite_master is not changed while it is still being read.
                val existingTriggers = buildList {
                    connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { statement ->
                        while (statement.step()) {
                            add(statement.getText(0))
                        }
                    }
                }
                for (triggerName in existingTriggers) {
                    if (triggerName.startsWith("room_fts_content_sync_")) {
                        DbExec.execute(connection, "DROP TRIGGER IF EXISTS " + triggerName)
                    }
                }
            }

            // Nothing to do after migrations; onValidateSchema does the checking.
            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Checks the tables in a fixed order and returns on the first mismatch, so a report
            // shows at most one table and later tables go unchecked. For example, if goods.mark
            // had been created NOT NULL, the live column reads notNull true against the expected
            // false, and the result is false with a message naming goods and GoodsEntity.
            public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                // Column arguments are name, SQL type, not null flag, primary key position and
                // default value. For example, id INTEGER NOT NULL PRIMARY KEY gives true and 1,
                // and nullable TEXT name gives false and 0.
                val _columnsMain: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsMain.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMain.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMain.put("g", TableInfo.Column("g", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMain.put("box", TableInfo.Column("box", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMain.put("tag", TableInfo.Column("tag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMain.put("label", TableInfo.Column("label", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // Empty foreign key and index sets match the CREATE statements, which declare
                // neither; an index or foreign key added in SQL alone would differ from these
                // expected sets.
                val _foreignKeysMain: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesMain: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoMain: TableInfo = TableInfo("main", _columnsMain, _foreignKeysMain, _indicesMain)
                // Reads the live table's columns, foreign keys and indices from the connection, so
                // the comparison reflects the database as it is, not as createAllTables would make
                // it.
                val _existingMain: TableInfo = TableInfo.read(connection, "main")
                // On mismatch the message joins the table, its entity class and both layouts, so
                // the log shows exactly which attribute differs.
                if (!_infoMain.equals(_existingMain)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "main(com.vellerix.sample.model.room.MainEntity).\n Expected:\n" + _infoMain +
                            "\n Found:\n" + _existingMain)
                }
                // Only name, account, passwd and fk are nullable in user; the other five columns
                // are NOT NULL and map to true.
                val _columnsUser: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsUser.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUser.put("udid", TableInfo.Column("udid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUser.put("wid", TableInfo.Column("wid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUser.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUser.put("perm", TableInfo.Column("perm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUser.put("job", TableInfo.Column("job", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUser.put("account", TableInfo.Column("account", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUser.put("passwd", TableInfo.Column("passwd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUser.put("fk", TableInfo.Column("fk", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysUser: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesUser: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoUser: TableInfo = TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser)
                val _existingUser: TableInfo = TableInfo.read(connection, "user")
                if (!_infoUser.equals(_existingUser)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "user(com.vellerix.sample.model.room.UserEntity).\n Expected:\n" + _infoUser +
                            "\n Found:\n" + _existingUser)
                }
                // displayIndex and mark are NOT NULL in shop but mark is nullable in goods, so the
                // two must not be copied between tables unchanged.
                val _columnsShop: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsShop.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShop.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShop.put("box", TableInfo.Column("box", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShop.put("g", TableInfo.Column("g", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShop.put("mark", TableInfo.Column("mark", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShop.put("displayIndex", TableInfo.Column("displayIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShop.put("fk", TableInfo.Column("fk", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysShop: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesShop: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoShop: TableInfo = TableInfo("shop", _columnsShop, _foreignKeysShop, _indicesShop)
                val _existingShop: TableInfo = TableInfo.read(connection, "shop")
                if (!_infoShop.equals(_existingShop)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "shop(com.vellerix.sample.model.room.ShopEntity).\n Expected:\n" + _infoShop +
                            "\n Found:\n" + _existingShop)
                }
                // All goods columns except id are nullable, including shopId.
                val _columnsGoods: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsGoods.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGoods.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGoods.put("mark", TableInfo.Column("mark", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGoods.put("shopId", TableInfo.Column("shopId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysGoods: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesGoods: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoGoods: TableInfo = TableInfo("goods", _columnsGoods, _foreignKeysGoods, _indicesGoods)
                val _existingGoods: TableInfo = TableInfo.read(connection, "goods")
                if (!_infoGoods.equals(_existingGoods)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "goods(com.vellerix.sample.model.room.GoodsEntity).\n Expected:\n" + _infoGoods +
                            "\n Found:\n" + _existingGoods)
                }
                // The message below names OrderEntity although the table is order_dpm, so searches
                // by table name and by entity name lead to different places.
                val _columnsOrderDpm: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // idloc comes from INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, which Room records
                // as not null with key position 1, the same as a plain NOT NULL primary key.
                _columnsOrderDpm.put("idloc", TableInfo.Column("idloc", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrderDpm.put("id", TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrderDpm.put("fk", TableInfo.Column("fk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrderDpm.put("day", TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrderDpm.put("meal", TableInfo.Column("meal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrderDpm.put("timeSampleLast", TableInfo.Column("timeSampleLast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrderDpm.put("uidDispose", TableInfo.Column("uidDispose", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrderDpm.put("timeDispose", TableInfo.Column("timeDispose", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrderDpm.put("num", TableInfo.Column("num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrderDpm.put("sync", TableInfo.Column("sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // sampleName is the only NOT NULL text column in this table, so expected and live
                // must both say true here.
                _columnsOrderDpm.put("sampleName", TableInfo.Column("sampleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysOrderDpm: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesOrderDpm: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoOrderDpm: TableInfo = TableInfo("order_dpm", _columnsOrderDpm, _foreignKeysOrderDpm,
                        _indicesOrderDpm)
                val _existingOrderDpm: TableInfo = TableInfo.read(connection, "order_dpm")
                if (!_infoOrderDpm.equals(_existingOrderDpm)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "order_dpm(com.vellerix.sample.model.room.OrderEntity).\n Expected:\n" + _infoOrderDpm +
                            "\n Found:\n" + _existingOrderDpm)
                }
                // Every order_shop column is NOT NULL, so each entry below passes true.
                val _columnsOrderShop: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsOrderShop.put("idloc", TableInfo.Column("idloc", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrderShop.put("id", TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrderShop.put("oid", TableInfo.Column("oid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrderShop.put("sid", TableInfo.Column("sid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrderShop.put("sync", TableInfo.Column("sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysOrderShop: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesOrderShop: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoOrderShop: TableInfo = TableInfo("order_shop", _columnsOrderShop, _foreignKeysOrderShop,
                        _indicesOrderShop)
                val _existingOrderShop: TableInfo = TableInfo.read(connection, "order_shop")
                if (!_infoOrderShop.equals(_existingOrderShop)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "order_shop(com.vellerix.sample.model.room.OrderShopEntity).\n Expected:\n" +
                            _infoOrderShop + "\n Found:\n" + _existingOrderShop)
                }
                // name is the only nullable column in order_goods; g is NOT NULL here though it is
                // nullable in main and shop.
                val _columnsOrderGoods: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsOrderGoods.put("idloc", TableInfo.Column("idloc", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrderGoods.put("id", TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrderGoods.put("mainId", TableInfo.Column("mainId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrderGoods.put("osid", TableInfo.Column("osid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrderGoods.put("gid", TableInfo.Column("gid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrderGoods.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrderGoods.put("g", TableInfo.Column("g", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrderGoods.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrderGoods.put("tag", TableInfo.Column("tag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrderGoods.put("uid", TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrderGoods.put("sync", TableInfo.Column("sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysOrderGoods: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesOrderGoods: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoOrderGoods: TableInfo = TableInfo("order_goods", _columnsOrderGoods, _foreignKeysOrderGoods,
                        _indicesOrderGoods)
                val _existingOrderGoods: TableInfo = TableInfo.read(connection, "order_goods")
                if (!_infoOrderGoods.equals(_existingOrderGoods)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "order_goods(com.vellerix.sample.model.room.OrderGoodsEntity).\n Expected:\n" +
                            _infoOrderGoods + "\n Found:\n" + _existingOrderGoods)
                }
                // The key column is TEXT, not INTEGER, so its position 1 goes with type TEXT.
                val _columnsPrinter: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsPrinter.put("deviceName", TableInfo.Column("deviceName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPrinter.put("productName", TableInfo.Column("productName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPrinter.put("vendorId", TableInfo.Column("vendorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPrinter.put("productId", TableInfo.Column("productId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPrinter.put("printerType", TableInfo.Column("printerType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // hasCutter is stored as INTEGER NOT NULL, so its expected type is INTEGER.
                _columnsPrinter.put("hasCutter", TableInfo.Column("hasCutter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysPrinter: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesPrinter: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoPrinter: TableInfo = TableInfo("printer", _columnsPrinter, _foreignKeysPrinter, _indicesPrinter)
                val _existingPrinter: TableInfo = TableInfo.read(connection, "printer")
                if (!_infoPrinter.equals(_existingPrinter)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "printer(com.vellerix.sample.model.room.PrinterEntity).\n Expected:\n" + _infoPrinter +
                            "\n Found:\n" + _existingPrinter)
                }
                // The meal table's five columns are all NOT NULL, keyed by idloc like the order
                // tables.
                val _columnsMeal: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsMeal.put("idloc", TableInfo.Column("idloc", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMeal.put("fk", TableInfo.Column("fk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMeal.put("meal", TableInfo.Column("meal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMeal.put("t1", TableInfo.Column("t1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMeal.put("t2", TableInfo.Column("t2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysMeal: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesMeal: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoMeal: TableInfo = TableInfo("meal", _columnsMeal, _foreignKeysMeal, _indicesMeal)
                val _existingMeal: TableInfo = TableInfo.read(connection, "meal")
                if (!_infoMeal.equals(_existingMeal)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "meal(com.vellerix.sample.model.room.MealEntity).\n Expected:\n" + _infoMeal +
                            "\n Found:\n" + _existingMeal)
                }
                // Reached only when all nine tables match; the null message is the success case.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    /**
     * Maps each DAO interface to the converter classes its implementation reports, so Room can
     * check the converters needed by every DAO before any of them runs. All nine DAOs are listed,
     * matching the nine lazy fields.
     */
    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _map: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        _map.put(MainDao::class, MainDao_Impl.getRequiredConverters())
        _map.put(UserDao::class, UserDao_Impl.getRequiredConverters())
        _map.put(ShopDao::class, ShopDao_Impl.getRequiredConverters())
        _map.put(GoodsDao::class, GoodsDao_Impl.getRequiredConverters())
        _map.put(OrderDao::class, OrderDao_Impl.getRequiredConverters())
        _map.put(OrderShopDao::class, OrderShopDao_Impl.getRequiredConverters())
        _map.put(OrderGoodsDao::class, OrderGoodsDao_Impl.getRequiredConverters())
        _map.put(PrinterDao::class, PrinterDao_Impl.getRequiredConverters())
        _map.put(MealDao::class, MealDao_Impl.getRequiredConverters())
        return _map
    }

    /**
     * Returns an empty set, so no auto migration spec has to be supplied when the database is
     * built.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    /**
     * Returns an empty list, so schema changes across versions rely on migrations registered
     * elsewhere or on Room's fallback behavior.
     */
    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    /**
     * Returns the shared lazy instance; the first call builds it.
     */
    public override fun getMainDao(): MainDao = _mainDao.value

    public override fun getUserDao(): UserDao = _userDao.value

    public override fun getShopDao(): ShopDao = _shopDao.value

    public override fun getGoodsDao(): GoodsDao = _goodsDao.value

    public override fun getOrderDao(): OrderDao = _orderDao.value

    public override fun getOrderShopDao(): OrderShopDao = _orderShopDao.value

    public override fun getOrderGoodsDao(): OrderGoodsDao = _orderGoodsDao.value

    public override fun getPrinterDao(): PrinterDao = _printerDao.value

    public override fun getMealDao(): MealDao = _mealDao.value

    /**
     * The false flag tells performClear there are no foreign keys to handle, which matches the
     * empty foreign key sets checked above. It empties the nine tables, not room_master_table, so
     * the schema identity survives a clear.
     */
    override fun clearAllTables() {
        super.performClear(false, "main", "user", "shop", "goods", "order_dpm", "order_shop", "order_goods", "printer", "meal")
    }
}
