/*
 * Runs one of eleven fixed SQL statements against the order_dpm, order_goods and order_shop
 * tables, chosen by the opcode given at construction. The caller passes a QuerySession into
 * invoke. The task compiles the statement, binds the two stored longs as parameters 1 and 2, steps
 * it, maps any rows into OrderEntity, OrderGoodsEntity or OrderShopEntity objects, and closes the
 * statement in a finally block. Writes return Unit.INSTANCE, the range query returns a list, and
 * single-row reads return one entity or null. Any throwable, checked or not, leaves invoke
 * unchanged through sneakyThrow.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import com.vellerix.sample.model.room.OrderDao_Impl;
import com.vellerix.sample.model.room.OrderEntity;
import com.vellerix.sample.model.room.OrderGoodsDao_Impl;
import com.vellerix.sample.model.room.OrderGoodsEntity;
import com.vellerix.sample.model.room.OrderShopDao_Impl;
import com.vellerix.sample.model.room.OrderShopEntity;

import java.util.ArrayList;
import kotlin.Unit;
import java.util.List;

/**
 * All three fields are final, so one instance always runs the same statement with the same bound
 * values each time it is invoked.
 */
public final class OrderQueryTask implements DbBlock {
    /**
     * Selects the branch in invoke: 0 to 9 each pick a case, and every other value, including
     * negatives, falls to the default order_shop lookup.
     */
    public final int opcode;
    /**
     * Bound as parameter 1 in every branch: the new id in the updates of cases 0, 7 and 9, the fk
     * filter in cases 1 and 2, osid in cases 3 to 6, and oid in case 8 and the default.
     */
    public final long foreignKey;
    /**
     * Bound as parameter 2 in every branch: the matched idloc in cases 0, 7 and 9, an exclusive
     * upper bound on idloc in cases 1 and 2, gid in cases 3 to 6, and sid in case 8 and the
     * default.
     */
    public final long idLimit;

    /**
     * Stores the values without checking them; an unknown opcode is not rejected here and later
     * runs the default branch.
     */
    public OrderQueryTask(int opcode, long foreignKey, long idLimit) {
        this.opcode = opcode;
        this.foreignKey = foreignKey;
        this.idLimit = idLimit;
    }

    /**
     * Expects input to be a QuerySession. Any other type fails the cast with ClassCastException,
     * which the outer catch rethrows unchanged, and a null input fails at database.getClass().
     */
    @Override
    public final Object invoke(Object input) {
        // The try spans every branch, so exceptions from compiling, binding, stepping, column
        // lookup or closing all reach the same catch.
        try {
            // Each opcode runs one DAO statement bound to the two stored ids.
            switch (opcode) {
                // Case 0 sets id and sync together on order_dpm rows located by idloc. With
                // foreignKey 501 and idLimit 7, the row whose idloc is 7 gets id 501 and sync 64.
                case 0: {
                    QuerySession database = (QuerySession) input;
                    long foreignKey = this.foreignKey;
                    long idLimit = this.idLimit;
                    OrderDao_Impl.Companion companion = OrderDao_Impl.Companion;
                    // Calling getClass on the session acts as a null check: a null session throws
                    // NullPointerException here, before any statement is compiled. Every branch
                    // repeats this.
                    database.getClass();
                    // Each invoke compiles a fresh statement; nothing is kept between calls.
                    DbCursor statement = database.compileQuery("UPDATE `order_dpm` SET id = ?, sync = 64 WHERE idloc = ?");
                    try {
                        statement.bindLong(1, foreignKey);
                        statement.bindLong(2, idLimit);
                        // A single step executes the write; its boolean result is ignored because
                        // an UPDATE produces no rows.
                        statement.step();
                        // The return value is fixed before the finally block runs, but if close
                        // then throws, that exception replaces the return.
                        return Unit.INSTANCE;
                    } finally {
                        // Closing in finally releases the compiled statement on every path,
                        // including when binding or stepping throws.
                        statement.close();
                    }
                }
                // Case 1 lists every order_dpm row for the given fk whose idloc is strictly below
                // idLimit, largest idloc first.
                case 1: {
                    QuerySession database = (QuerySession) input;
                    long foreignKey = this.foreignKey;
                    long idLimit = this.idLimit;
                    OrderDao_Impl.Companion companion = OrderDao_Impl.Companion;
                    database.getClass();
                    DbCursor statement = database.compileQuery("SELECT * FROM `order_dpm` WHERE fk = ? AND idloc < ? ORDER BY idloc DESC");
                    try {
                        statement.bindLong(1, foreignKey);
                        statement.bindLong(2, idLimit);
                        // Column positions are resolved by name once, before stepping, so each row
                        // is read by index. getColumnIndexOrThrow throws if a named column is
                        // absent from the result, which ends the call through the catch.
                        int columnIdLoc = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idloc");
                        int columnId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int columnForeignKey = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fk");
                        int columnDay = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day");
                        int columnMeal = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "meal");
                        int columnSampleTimeLast = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timeSampleLast");
                        int columnDisposeUid = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uidDispose");
                        int columnDisposeTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timeDispose");
                        int columnNum = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "num");
                        int columnSync = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sync");
                        int columnSampleName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sampleName");
                        // Starts empty, so when no row matches the caller gets an empty list,
                        // never null.
                        List<OrderEntity> orders = new ArrayList<>();
                        // Each step that returns true exposes the next row, and the loop ends when
                        // step returns false. Example: fk matches rows with idloc 3, 7 and 12 and
                        // idLimit is 10, so 12 is excluded and the list holds idloc 7, then 3.
                        while (statement.step()) {
                            long idLoc = statement.getLong(columnIdLoc);
                            long id = statement.getLong(columnId);
                            long rowForeignKey = statement.getLong(columnForeignKey);
                            // Every column is read as a long and narrowed to the entity's field
                            // type, keeping only the low bits: 32 for day, 16 for the shorts, 8
                            // for meal and sync. A stored meal of 300 becomes the byte 44, and 200
                            // becomes -56.
                            int day = (int) statement.getLong(columnDay);
                            byte meal = (byte) statement.getLong(columnMeal);
                            short sampleTimeLast = (short) statement.getLong(columnSampleTimeLast);
                            long disposeUid = statement.getLong(columnDisposeUid);
                            long disposeTime = statement.getLong(columnDisposeTime);
                            short num = (short) statement.getLong(columnNum);
                            byte sync = (byte) statement.getLong(columnSync);
                            String sampleName = statement.getText(columnSampleName);
                            orders.add(new OrderEntity(idLoc, id, rowForeignKey, day, meal, sampleTimeLast, disposeUid, disposeTime, num, sync, sampleName));
                        }
                        return orders;
                    } finally {
                        statement.close();
                    }
                }
                // Case 2 returns the order_dpm row for fk that has uidDispose 0 and idloc below
                // idLimit, with the smallest such idloc, because the order is ascending and LIMIT
                // 1 keeps one row. Undisposed rows at idloc 4 and 9 with idLimit 10 give idloc 4.
                case 2: {
                    QuerySession database = (QuerySession) input;
                    long foreignKey = this.foreignKey;
                    long idLimit = this.idLimit;
                    OrderDao_Impl.Companion companion = OrderDao_Impl.Companion;
                    database.getClass();
                    DbCursor statement = database.compileQuery("SELECT * FROM `order_dpm` WHERE fk = ? AND uidDispose = 0 AND idloc < ? ORDER BY idloc ASC LIMIT 1");
                    try {
                        statement.bindLong(1, foreignKey);
                        statement.bindLong(2, idLimit);
                        int columnIdLoc = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idloc");
                        int columnId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int columnForeignKey = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fk");
                        int columnDay = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day");
                        int columnMeal = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "meal");
                        int columnSampleTimeLast = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timeSampleLast");
                        int columnDisposeUid = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uidDispose");
                        int columnDisposeTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timeDispose");
                        int columnNum = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "num");
                        int columnSync = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sync");
                        int columnSampleName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sampleName");
                        // Stays null unless the step finds a row, so no match yields null rather
                        // than an exception.
                        OrderEntity orderEntity = null;
                        // An if rather than a loop: LIMIT 1 allows at most one row, so a single
                        // step is enough.
                        if (statement.step()) {
                            long idLoc = statement.getLong(columnIdLoc);
                            long id = statement.getLong(columnId);
                            long rowForeignKey = statement.getLong(columnForeignKey);
                            int day = (int) statement.getLong(columnDay);
                            byte meal = (byte) statement.getLong(columnMeal);
                            short sampleTimeLast = (short) statement.getLong(columnSampleTimeLast);
                            long disposeUid = statement.getLong(columnDisposeUid);
                            long disposeTime = statement.getLong(columnDisposeTime);
                            short num = (short) statement.getLong(columnNum);
                            byte sync = (byte) statement.getLong(columnSync);
                            String sampleName = statement.getText(columnSampleName);
                            orderEntity = new OrderEntity(idLoc, id, rowForeignKey, day, meal, sampleTimeLast, disposeUid, disposeTime, num, sync, sampleName);
                        }
                        return orderEntity;
                    } finally {
                        statement.close();
                    }
                }
                // Case 3 fetches one order_goods row for the osid and gid pair whose sync equals
                // 16. Case 4 is its complement with sync <> 16, and case 5 sets sync to 16.
                case 3: {
                    QuerySession database = (QuerySession) input;
                    long osid = this.foreignKey;
                    long gid = this.idLimit;
                    OrderGoodsDao_Impl.Companion companion = OrderGoodsDao_Impl.Companion;
                    database.getClass();
                    DbCursor statement = database.compileQuery("SELECT * FROM order_goods WHERE osid = ? AND gid = ? AND sync = 16 LIMIT 1");
                    try {
                        statement.bindLong(1, osid);
                        statement.bindLong(2, gid);
                        int columnIdLoc = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idloc");
                        int columnId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int columnMainId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mainId");
                        int columnOsid = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "osid");
                        int columnGid = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gid");
                        int columnName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                        int columnG = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "g");
                        int columnTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
                        int columnTag = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tag");
                        int columnUid = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uid");
                        int columnSync = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sync");
                        OrderGoodsEntity orderGoodsEntity = null;
                        if (statement.step()) {
                            long idLoc = statement.getLong(columnIdLoc);
                            long id = statement.getLong(columnId);
                            long mainId = statement.getLong(columnMainId);
                            long rowOsid = statement.getLong(columnOsid);
                            long rowGid = statement.getLong(columnGid);
                            // name is the only field in this mapping that may be null: isNull is
                            // checked first, so an SQL NULL becomes a Java null instead of going
                            // through getText.
                            String name = statement.isNull(columnName) ? null : statement.getText(columnName);
                            short g = (short) statement.getLong(columnG);
                            short time = (short) statement.getLong(columnTime);
                            byte tag = (byte) statement.getLong(columnTag);
                            long uid = statement.getLong(columnUid);
                            byte sync = (byte) statement.getLong(columnSync);
                            orderGoodsEntity = new OrderGoodsEntity(idLoc, id, mainId, rowOsid, rowGid, name, g, time, tag, uid, sync);
                        }
                        return orderGoodsEntity;
                    } finally {
                        statement.close();
                    }
                }
                // Case 4 uses the same mapping as case 3 but keeps only rows whose sync is not 16,
                // so for one osid and gid pair it may return a different row than case 3, or null.
                // A NULL sync also fails <> 16 under SQL comparison rules, so such rows are not
                // returned.
                case 4: {
                    QuerySession database = (QuerySession) input;
                    long osid = this.foreignKey;
                    long gid = this.idLimit;
                    OrderGoodsDao_Impl.Companion companion = OrderGoodsDao_Impl.Companion;
                    database.getClass();
                    DbCursor statement = database.compileQuery("SELECT * FROM order_goods WHERE osid = ? AND gid = ? AND sync <> 16 LIMIT 1");
                    try {
                        statement.bindLong(1, osid);
                        statement.bindLong(2, gid);
                        int columnIdLoc = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idloc");
                        int columnId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int columnMainId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mainId");
                        int columnOsid = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "osid");
                        int columnGid = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gid");
                        int columnName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                        int columnG = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "g");
                        int columnTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
                        int columnTag = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tag");
                        int columnUid = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uid");
                        int columnSync = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sync");
                        OrderGoodsEntity orderGoodsEntity = null;
                        if (statement.step()) {
                            long idLoc = statement.getLong(columnIdLoc);
                            long id = statement.getLong(columnId);
                            long mainId = statement.getLong(columnMainId);
                            long rowOsid = statement.getLong(columnOsid);
                            long rowGid = statement.getLong(columnGid);
                            String name = statement.isNull(columnName) ? null : statement.getText(columnName);
                            short g = (short) statement.getLong(columnG);
                            short time = (short) statement.getLong(columnTime);
                            byte tag = (byte) statement.getLong(columnTag);
                            long uid = statement.getLong(columnUid);
                            byte sync = (byte) statement.getLong(columnSync);
                            orderGoodsEntity = new OrderGoodsEntity(idLoc, id, mainId, rowOsid, rowGid, name, g, time, tag, uid, sync);
                        }
                        return orderGoodsEntity;
                    } finally {
                        statement.close();
                    }
                }
                // Case 5 sets sync to 16 on every order_goods row matching the osid and gid pair,
                // not just one. Afterwards case 3 can find those rows and case 4 no longer can.
                case 5: {
                    QuerySession database = (QuerySession) input;
                    long osid = this.foreignKey;
                    long gid = this.idLimit;
                    OrderGoodsDao_Impl.Companion companion = OrderGoodsDao_Impl.Companion;
                    database.getClass();
                    DbCursor statement = database.compileQuery("UPDATE order_goods SET sync = 16 WHERE osid = ? AND gid = ?");
                    try {
                        statement.bindLong(1, osid);
                        statement.bindLong(2, gid);
                        statement.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement.close();
                    }
                }
                // Case 6 deletes all order_goods rows for the osid and gid pair. Zero matches is
                // not an error and still returns Unit.INSTANCE.
                case 6: {
                    QuerySession database = (QuerySession) input;
                    long osid = this.foreignKey;
                    long gid = this.idLimit;
                    OrderGoodsDao_Impl.Companion companion = OrderGoodsDao_Impl.Companion;
                    database.getClass();
                    DbCursor statement = database.compileQuery("DELETE FROM order_goods WHERE osid = ? AND gid = ?");
                    try {
                        statement.bindLong(1, osid);
                        statement.bindLong(2, gid);
                        statement.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement.close();
                    }
                }
                // Case 7 mirrors case 0 on order_goods: foreignKey becomes the id and sync becomes
                // 64 for rows whose idloc equals idLimit.
                case 7: {
                    QuerySession database = (QuerySession) input;
                    long foreignKey = this.foreignKey;
                    long idLimit = this.idLimit;
                    OrderGoodsDao_Impl.Companion companion = OrderGoodsDao_Impl.Companion;
                    database.getClass();
                    DbCursor statement = database.compileQuery("UPDATE order_goods SET id = ?, sync = 64 WHERE idloc = ?");
                    try {
                        statement.bindLong(1, foreignKey);
                        statement.bindLong(2, idLimit);
                        statement.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement.close();
                    }
                }
                // Case 8 returns one order_shop row matching oid and sid regardless of sync, or
                // null. With no ORDER BY, SQLite decides which matching row comes first.
                case 8: {
                    QuerySession database = (QuerySession) input;
                    long oid = this.foreignKey;
                    long sid = this.idLimit;
                    OrderShopDao_Impl.Companion companion = OrderShopDao_Impl.Companion;
                    database.getClass();
                    DbCursor statement = database.compileQuery("SELECT * FROM order_shop WHERE oid = ? AND sid = ? LIMIT 1");
                    try {
                        statement.bindLong(1, oid);
                        statement.bindLong(2, sid);
                        int columnIdLoc = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idloc");
                        int columnId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int columnOid = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "oid");
                        int columnSid = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sid");
                        int columnSync = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sync");
                        // OrderShopEntity takes only five columns, so this mapping reads idloc,
                        // id, oid, sid and sync, and the result stays null when nothing matches.
                        OrderShopEntity orderShopEntity = null;
                        if (statement.step()) {
                            long idLoc = statement.getLong(columnIdLoc);
                            long id = statement.getLong(columnId);
                            long rowOid = statement.getLong(columnOid);
                            long rowSid = statement.getLong(columnSid);
                            byte sync = (byte) statement.getLong(columnSync);
                            orderShopEntity = new OrderShopEntity(idLoc, id, rowOid, rowSid, sync);
                        }
                        return orderShopEntity;
                    } finally {
                        statement.close();
                    }
                }
                // Case 9 applies the same id and sync 64 update as cases 0 and 7 to order_shop
                // rows selected by idloc.
                case 9: {
                    QuerySession database = (QuerySession) input;
                    long foreignKey = this.foreignKey;
                    long idLimit = this.idLimit;
                    OrderShopDao_Impl.Companion companion = OrderShopDao_Impl.Companion;
                    database.getClass();
                    DbCursor statement = database.compileQuery("UPDATE order_shop SET id = ?, sync = 64 WHERE idloc = ?");
                    try {
                        statement.bindLong(1, foreignKey);
                        statement.bindLong(2, idLimit);
                        statement.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement.close();
                    }
                }
                // Handles every opcode outside 0 to 9. It is case 8's lookup limited to rows whose
                // sync is not 16, so rows already at 16 are skipped, and so are rows with a NULL
                // sync.
                default: {
                    QuerySession database = (QuerySession) input;
                    long oid = this.foreignKey;
                    long sid = this.idLimit;
                    OrderShopDao_Impl.Companion companion = OrderShopDao_Impl.Companion;
                    database.getClass();
                    DbCursor statement = database.compileQuery("SELECT * FROM order_shop WHERE oid = ? AND sid = ? AND sync <> 16 LIMIT 1");
                    try {
                        statement.bindLong(1, oid);
                        statement.bindLong(2, sid);
                        int columnIdLoc = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idloc");
                        int columnId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int columnOid = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "oid");
                        int columnSid = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sid");
                        int columnSync = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sync");
                        OrderShopEntity orderShopEntity = null;
                        if (statement.step()) {
                            long idLoc = statement.getLong(columnIdLoc);
                            long id = statement.getLong(columnId);
                            long rowOid = statement.getLong(columnOid);
                            long rowSid = statement.getLong(columnSid);
                            byte sync = (byte) statement.getLong(columnSync);
                            orderShopEntity = new OrderShopEntity(idLoc, id, rowOid, rowSid, sync);
                        }
                        return orderShopEntity;
                    } finally {
                        statement.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw in front lets the compiler treat this path as
            // ending, so invoke needs no return after the switch.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the statement without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast targets an erased type variable, so no check happens at runtime and the caught
        // throwable is rethrown as the same object, keeping its type and stack trace.
        throw (T) thrown;
    }
}
