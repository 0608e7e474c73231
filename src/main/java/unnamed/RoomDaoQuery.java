/*
 * Binds a list of numeric ids to a compiled SQL statement and then either maps each result row
 * into an entity or runs the statement once for its effect. The kind field picks the branch. Kinds
 * 0, 1, 3, 6 and 7 read rows into goods, order, order-goods or order-shop entities and return the
 * list. Kinds 2, 4, 5 and any other value step the statement once and return Unit. Every branch
 * casts the argument of invoke to a session, compiles the stored query, binds the ids in list
 * order and closes the cursor in a finally block.
 */
package unnamed;

import com.vellerix.sample.model.room.GoodsDao_Impl;
import com.vellerix.sample.model.room.GoodsEntity;
import com.vellerix.sample.model.room.OrderDao_Impl;
import com.vellerix.sample.model.room.OrderEntity;
import com.vellerix.sample.model.room.OrderGoodsDao_Impl;
import com.vellerix.sample.model.room.OrderGoodsEntity;
import com.vellerix.sample.model.room.OrderShopDao_Impl;
import com.vellerix.sample.model.room.OrderShopEntity;

import java.util.ArrayList;
import kotlin.Unit;
import java.util.List;

// Runs one of the DAO statements that take a list of ids, chosen by kind.
public final class RoomDaoQuery implements DbBlock {
    /**
     * Ids bound by position; each element must be a Number, and only its longValue reaches the
     * statement, so a Double 2.9 binds as 2.
     */
    public final List args;
    /**
     * Selects the statement branch in invoke; values outside 0 to 7 fall to the default branch.
     */
    public final int kind;
    /**
     * SQL text compiled again on every invoke call; each element of args fills the next parameter
     * position in it.
     */
    public final String query;

    public RoomDaoQuery(String query, List args, int kind) {
        this.kind = kind;
        this.query = query;
        this.args = args;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Unit unit = Unit.INSTANCE;
            // Statement parameters are bound starting at 1.
            int index = 1;
            List args = this.args;
            String sql = this.query;
            switch (this.kind) {
                case 0: {
                    // The argument must be a QuerySession; anything else throws
                    // ClassCastException, which the outer catch rethrows unchanged.
                    QuerySession querySession = (QuerySession) obj;
                    GoodsDao_Impl.Companion companion = GoodsDao_Impl.Companion;
                    DbCursor dbCursor = querySession.compileQuery(sql);
                    ArrayList list;
                    try {
                        // With args [7, 9], 7 is bound at position 1 and 9 at position 2; an empty
                        // list binds nothing.
                        for (Number number : (List<Number>) args) {
                            // bindLong always receives a long, so Integer and Long ids behave the
                            // same.
                            dbCursor.bindLong(index, number.longValue());
                            index++;
                        }
                        // Column positions are looked up by name once, before the row loop, so
                        // each row is read by number only.
                        int idColumn = CursorUtil.columnIndexOf(dbCursor, "id");
                        int nameColumn = CursorUtil.columnIndexOf(dbCursor, "name");
                        int markColumn = CursorUtil.columnIndexOf(dbCursor, "mark");
                        int shopIdColumn = CursorUtil.columnIndexOf(dbCursor, "shopId");
                        list = new ArrayList();
                        while (dbCursor.step()) {
                            long id = dbCursor.getLong(idColumn);
                            // name, mark and shopId may be NULL and then become Java null; id is
                            // read with no null check.
                            String name = dbCursor.isNull(nameColumn) ? null : dbCursor.getText(nameColumn);
                            // The stored integer is narrowed through int to byte and keeps the low
                            // eight bits: 300 becomes 44, and 200 becomes -56.
                            Byte mark = dbCursor.isNull(markColumn) ? null : Byte.valueOf((byte) (int) dbCursor.getLong(markColumn));
                            Long shopId = dbCursor.isNull(shopIdColumn) ? null : Long.valueOf(dbCursor.getLong(shopIdColumn));
                            list.add(new GoodsEntity(id, name, mark, shopId));
                        }
                    } finally {
                        // Closing in finally releases the cursor even when binding or reading a
                        // row throws.
                        dbCursor.close();
                    }
                    return list;
                }
                case 1: {
                    QuerySession querySession = (QuerySession) obj;
                    OrderDao_Impl.Companion companion = OrderDao_Impl.Companion;
                    DbCursor dbCursor = querySession.compileQuery(sql);
                    ArrayList list;
                    try {
                        for (Number number : (List<Number>) args) {
                            dbCursor.bindLong(index, number.longValue());
                            index++;
                        }
                        // The eleven columns are passed to the OrderEntity constructor in this
                        // order.
                        int idlocColumn = CursorUtil.columnIndexOf(dbCursor, "idloc");
                        int idColumn = CursorUtil.columnIndexOf(dbCursor, "id");
                        int fkColumn = CursorUtil.columnIndexOf(dbCursor, "fk");
                        int dayColumn = CursorUtil.columnIndexOf(dbCursor, "day");
                        int mealColumn = CursorUtil.columnIndexOf(dbCursor, "meal");
                        int timeSampleLastColumn = CursorUtil.columnIndexOf(dbCursor, "timeSampleLast");
                        int uidDisposeColumn = CursorUtil.columnIndexOf(dbCursor, "uidDispose");
                        int timeDisposeColumn = CursorUtil.columnIndexOf(dbCursor, "timeDispose");
                        int numColumn = CursorUtil.columnIndexOf(dbCursor, "num");
                        int syncColumn = CursorUtil.columnIndexOf(dbCursor, "sync");
                        int sampleNameColumn = CursorUtil.columnIndexOf(dbCursor, "sampleName");
                        list = new ArrayList();
                        while (dbCursor.step()) {
                            long idloc = dbCursor.getLong(idlocColumn);
                            long id = dbCursor.getLong(idColumn);
                            long fk = dbCursor.getLong(fkColumn);
                            // day is narrowed from long to int and keeps only the low 32 bits.
                            int day = (int) dbCursor.getLong(dayColumn);
                            byte meal = (byte) (int) dbCursor.getLong(mealColumn);
                            // Short fields keep the low 16 bits, so a stored 40000 becomes -25536.
                            short timeSampleLast = (short) (int) dbCursor.getLong(timeSampleLastColumn);
                            long uidDispose = dbCursor.getLong(uidDisposeColumn);
                            long timeDispose = dbCursor.getLong(timeDisposeColumn);
                            short num = (short) (int) dbCursor.getLong(numColumn);
                            byte sync = (byte) (int) dbCursor.getLong(syncColumn);
                            // sampleName is read with no null check, unlike the nullable name
                            // column of goods rows.
                            String sampleName = dbCursor.getText(sampleNameColumn);
                            list.add(new OrderEntity(idloc, id, fk, day, meal, timeSampleLast, uidDispose, timeDispose, num, sync, sampleName));
                        }
                    } finally {
                        dbCursor.close();
                    }
                    return list;
                }
                case 2: {
                    QuerySession querySession = (QuerySession) obj;
                    OrderDao_Impl.Companion companion = OrderDao_Impl.Companion;
                    DbCursor dbCursor = querySession.compileQuery(sql);
                    try {
                        for (Number number : (List<Number>) args) {
                            dbCursor.bindLong(index, number.longValue());
                            index++;
                        }
                        // One step runs the statement; its return value is ignored, and Unit is
                        // returned.
                        dbCursor.step();
                    } finally {
                        dbCursor.close();
                    }
                    return unit;
                }
                case 3: {
                    QuerySession querySession = (QuerySession) obj;
                    OrderGoodsDao_Impl.Companion companion = OrderGoodsDao_Impl.Companion;
                    DbCursor dbCursor = querySession.compileQuery(sql);
                    ArrayList list;
                    try {
                        for (Number number : (List<Number>) args) {
                            dbCursor.bindLong(index, number.longValue());
                            index++;
                        }
                        // Order-goods row layout: only name is checked for NULL, and every other
                        // column is read as a number and narrowed where its field is smaller.
                        int idlocColumn = CursorUtil.columnIndexOf(dbCursor, "idloc");
                        int idColumn = CursorUtil.columnIndexOf(dbCursor, "id");
                        int mainIdColumn = CursorUtil.columnIndexOf(dbCursor, "mainId");
                        int osidColumn = CursorUtil.columnIndexOf(dbCursor, "osid");
                        int gidColumn = CursorUtil.columnIndexOf(dbCursor, "gid");
                        int nameColumn = CursorUtil.columnIndexOf(dbCursor, "name");
                        int gColumn = CursorUtil.columnIndexOf(dbCursor, "g");
                        int timeColumn = CursorUtil.columnIndexOf(dbCursor, "time");
                        int tagColumn = CursorUtil.columnIndexOf(dbCursor, "tag");
                        int uidColumn = CursorUtil.columnIndexOf(dbCursor, "uid");
                        int syncColumn = CursorUtil.columnIndexOf(dbCursor, "sync");
                        list = new ArrayList();
                        while (dbCursor.step()) {
                            long idloc = dbCursor.getLong(idlocColumn);
                            long id = dbCursor.getLong(idColumn);
                            long mainId = dbCursor.getLong(mainIdColumn);
                            long osid = dbCursor.getLong(osidColumn);
                            long gid = dbCursor.getLong(gidColumn);
                            String name = dbCursor.isNull(nameColumn) ? null : dbCursor.getText(nameColumn);
                            short g = (short) (int) dbCursor.getLong(gColumn);
                            short time = (short) (int) dbCursor.getLong(timeColumn);
                            byte tag = (byte) (int) dbCursor.getLong(tagColumn);
                            long uid = dbCursor.getLong(uidColumn);
                            byte sync = (byte) (int) dbCursor.getLong(syncColumn);
                            list.add(new OrderGoodsEntity(idloc, id, mainId, osid, gid, name, g, time, tag, uid, sync));
                        }
                    } finally {
                        dbCursor.close();
                    }
                    return list;
                }
                case 4: {
                    QuerySession querySession = (QuerySession) obj;
                    OrderGoodsDao_Impl.Companion companion = OrderGoodsDao_Impl.Companion;
                    DbCursor dbCursor = querySession.compileQuery(sql);
                    try {
                        for (Number number : (List<Number>) args) {
                            dbCursor.bindLong(index, number.longValue());
                            index++;
                        }
                        // Runs as a single step, the same way as kind 2.
                        dbCursor.step();
                    } finally {
                        dbCursor.close();
                    }
                    return unit;
                }
                case 5: {
                    QuerySession querySession = (QuerySession) obj;
                    OrderGoodsDao_Impl.Companion companion = OrderGoodsDao_Impl.Companion;
                    DbCursor dbCursor = querySession.compileQuery(sql);
                    try {
                        for (Number number : (List<Number>) args) {
                            dbCursor.bindLong(index, number.longValue());
                            index++;
                        }
                        // Runs exactly like kind 4; only the query text given to the constructor
                        // can tell the two apart.
                        dbCursor.step();
                    } finally {
                        dbCursor.close();
                    }
                    return unit;
                }
                case 6: {
                    QuerySession querySession = (QuerySession) obj;
                    OrderShopDao_Impl.Companion companion = OrderShopDao_Impl.Companion;
                    DbCursor dbCursor = querySession.compileQuery(sql);
                    ArrayList list;
                    try {
                        for (Number number : (List<Number>) args) {
                            dbCursor.bindLong(index, number.longValue());
                            index++;
                        }
                        // Kinds 6 and 7 map rows into OrderShopEntity in the same way; they differ
                        // only in the query text they receive.
                        int idlocColumn = CursorUtil.columnIndexOf(dbCursor, "idloc");
                        int idColumn = CursorUtil.columnIndexOf(dbCursor, "id");
                        int oidColumn = CursorUtil.columnIndexOf(dbCursor, "oid");
                        int sidColumn = CursorUtil.columnIndexOf(dbCursor, "sid");
                        int syncColumn = CursorUtil.columnIndexOf(dbCursor, "sync");
                        list = new ArrayList();
                        while (dbCursor.step()) {
                            long idloc = dbCursor.getLong(idlocColumn);
                            long id = dbCursor.getLong(idColumn);
                            long oid = dbCursor.getLong(oidColumn);
                            long sid = dbCursor.getLong(sidColumn);
                            byte sync = (byte) (int) dbCursor.getLong(syncColumn);
                            list.add(new OrderShopEntity(idloc, id, oid, sid, sync));
                        }
                    } finally {
                        dbCursor.close();
                    }
                    return list;
                }
                case 7: {
                    QuerySession querySession = (QuerySession) obj;
                    OrderShopDao_Impl.Companion companion = OrderShopDao_Impl.Companion;
                    DbCursor dbCursor = querySession.compileQuery(sql);
                    ArrayList list;
                    try {
                        for (Number number : (List<Number>) args) {
                            dbCursor.bindLong(index, number.longValue());
                            index++;
                        }
                        int idlocColumn = CursorUtil.columnIndexOf(dbCursor, "idloc");
                        int idColumn = CursorUtil.columnIndexOf(dbCursor, "id");
                        int oidColumn = CursorUtil.columnIndexOf(dbCursor, "oid");
                        int sidColumn = CursorUtil.columnIndexOf(dbCursor, "sid");
                        int syncColumn = CursorUtil.columnIndexOf(dbCursor, "sync");
                        list = new ArrayList();
                        while (dbCursor.step()) {
                            long idloc = dbCursor.getLong(idlocColumn);
                            long id = dbCursor.getLong(idColumn);
                            long oid = dbCursor.getLong(oidColumn);
                            long sid = dbCursor.getLong(sidColumn);
                            byte sync = (byte) (int) dbCursor.getLong(syncColumn);
                            list.add(new OrderShopEntity(idloc, id, oid, sid, sync));
                        }
                    } finally {
                        dbCursor.close();
                    }
                    return list;
                }
                default: {
                    QuerySession querySession = (QuerySession) obj;
                    OrderShopDao_Impl.Companion companion = OrderShopDao_Impl.Companion;
                    DbCursor dbCursor = querySession.compileQuery(sql);
                    try {
                        for (Number number : (List<Number>) args) {
                            dbCursor.bindLong(index, number.longValue());
                            index++;
                        }
                        // Any kind above 7 or below 0 lands here and runs as a single-step
                        // statement.
                        dbCursor.step();
                    } finally {
                        dbCursor.close();
                    }
                    return unit;
                }
            }
        } catch (Throwable th) {
            // sneakyThrow never returns normally; the throw lets the compiler treat this path as
            // ended, and the original exception, checked or not, reaches the caller without a
            // wrapper.
            throw sneakyThrow(th);
        }
    }

    // Rethrows the throwable unchanged, whether it is checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased, so this cast makes no runtime check and cannot fail; T only
        // changes what the compiler requires callers to declare.
        throw (T) thrown;
    }
}
