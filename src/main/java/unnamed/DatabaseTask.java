/*
 * Runs one fixed SQL statement, chosen by kind, against the QuerySession passed to invoke. The
 * statements cover the order_dpm, order_goods, order_shop and printer tables. Every case compiles
 * its statement into a DbCursor and closes that cursor in a finally block. Read cases fill a new
 * ArrayList with entities or boxed Long ids, and DELETE cases step once and return Unit.INSTANCE.
 * The instance holds no state besides kind, so each invoke call opens and releases its own cursor.
 * Any Throwable raised on the way leaves through rethrow with its type unchanged, so checked
 * exceptions escape without a throws clause.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import kotlin.Unit;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.vellerix.sample.model.room.DisposeRecord;
import com.vellerix.sample.model.room.OrderDao_Impl;
import com.vellerix.sample.model.room.OrderEntity;
import com.vellerix.sample.model.room.OrderGoodsDao_Impl;
import com.vellerix.sample.model.room.OrderGoodsEntity;
import com.vellerix.sample.model.room.OrderShopDao_Impl;
import com.vellerix.sample.model.room.OrderShopEntity;
import com.vellerix.sample.model.room.PrinterDao_Impl;
import com.vellerix.sample.model.room.PrinterEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A single DbBlock whose behaviour is chosen by kind. Each case casts obj to the type it expects,
 * so an argument of the wrong type throws ClassCastException. Any kind not listed, including
 * negative ones, falls through to the printer read at the end (the library lambdas once merged
 * here are in DatabaseTaskLibraryCases).
 */
public final class DatabaseTask implements DbBlock {
    /**
     * Fixed at construction and read only by the switch in invoke, so one instance runs the same
     * statement on every call.
     */
    public final int kind;

    /**
     * Accepts any int; nothing is checked here, and the value only matters once invoke switches on
     * it.
     */
    public DatabaseTask(int kind) {
        this.kind = kind;
    }

    /**
     * Expects obj to be a QuerySession and returns either a List built from the result rows or
     * Unit.INSTANCE for the DELETE kinds; a new list is built on each call, and no matching rows
     * yields an empty list rather than null.
     */
    @Override // unnamed.DbBlock
    public Object invoke(Object obj) {
        // The try covers the cast, the compile and every cursor read, so whatever fails in any
        // case is handed to rethrow with its original type.
        try {
            switch (this.kind) {
                case 3:
                    QuerySession query = (QuerySession) obj;
                    OrderDao_Impl.Companion companion = OrderDao_Impl.Companion;
                    // The result is discarded; the call dereferences query, so a null obj fails
                    // here with NullPointerException before any SQL is compiled.
                    query.getClass();
                    // The SQL text is a constant with no bound arguments, and SELECT * fixes no
                    // column order in this code, which is why each column is looked up by name
                    // below.
                    DbCursor compileQuery = query.compileQuery("SELECT * FROM `order_dpm`");
                    try {
                        // Indices are resolved once, before the loop, so each row read uses plain
                        // int positions; getColumnIndexOrThrow throws if a named column is missing
                        // from the result, and the finally block still closes the cursor
                        // afterwards.
                        int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery, "idloc");
                        int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery, "id");
                        int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery, "fk");
                        // day is looked up like the others but narrowed to int when the entity is
                        // built below.
                        int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery, "day");
                        int columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery, "meal");
                        int columnIndex6 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery, "timeSampleLast");
                        int columnIndex7 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery, "uidDispose");
                        int columnIndex8 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery, "timeDispose");
                        int columnIndex9 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery, "num");
                        // sync is the column that the filtered reads in cases 6 and 7 compare with
                        // 1 and 0.
                        int columnIndex10 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery, "sync");
                        int columnIndex11 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery, "sampleName");
                        // Filled in cursor order; no ORDER BY is given, so callers get whatever
                        // order the database returns.
                        ArrayList arrayList = new ArrayList();
                        // moveToNext returns false once the rows are exhausted, so an empty table
                        // leaves the list empty and goes straight to the return.
                        while (compileQuery.moveToNext()) {
                            // Several columns are read as long and narrowed: day to int, meal and
                            // sync to byte, timeSampleLast and num to short. Narrowing keeps only
                            // the low bits, so a stored num of 70000 becomes 70000 - 65536 = 4464
                            // and a sync of 300 becomes 44. Arguments follow the order in which
                            // the columns were looked up above.
                            arrayList.add(new OrderEntity(compileQuery.getLong(columnIndex), compileQuery.getLong(columnIndex2), compileQuery.getLong(columnIndex3), (int) compileQuery.getLong(columnIndex4), (byte) compileQuery.getLong(columnIndex5), (short) compileQuery.getLong(columnIndex6), compileQuery.getLong(columnIndex7), compileQuery.getLong(columnIndex8), (short) compileQuery.getLong(columnIndex9), (byte) compileQuery.getLong(columnIndex10), compileQuery.getString(columnIndex11)));
                        }
                        // Returning inside the try still runs the finally block, so the cursor is
                        // closed before the list reaches the caller.
                        return arrayList;
                    } finally {
                        // Runs on both the normal return and any exception, so the cursor is
                        // released even when a column lookup or row read throws.
                        compileQuery.close();
                    }
                case 4:
                    QuerySession query2 = (QuerySession) obj;
                    OrderDao_Impl.Companion companion2 = OrderDao_Impl.Companion;
                    query2.getClass();
                    // Removes every row of order_dpm through the same compileQuery path as the
                    // reads; there is no WHERE clause.
                    DbCursor compileQuery2 = query2.compileQuery("DELETE FROM `order_dpm`");
                    try {
                        // This single moveToNext call is the only step taken on the DELETE; its
                        // boolean result is ignored and no row is read.
                        compileQuery2.moveToNext();
                        // Unit.INSTANCE is Kotlin's no-value result, which lets callers handle the
                        // DELETE kinds through the same Object return as the list-returning ones.
                        return Unit.INSTANCE;
                    } finally {
                        compileQuery2.close();
                    }
                case 5:
                    QuerySession query3 = (QuerySession) obj;
                    OrderDao_Impl.Companion companion3 = OrderDao_Impl.Companion;
                    query3.getClass();
                    // Reads only the id column of rows whose id is positive and whose num is zero;
                    // both conditions must hold.
                    DbCursor compileQuery3 = query3.compileQuery("SELECT id FROM `order_dpm` WHERE id > 0 AND num = 0");
                    try {
                        ArrayList arrayList2 = new ArrayList();
                        while (compileQuery3.moveToNext()) {
                            // With a single selected column, index 0 is used directly instead of a
                            // name lookup; each id is boxed into a Long.
                            arrayList2.add(Long.valueOf(compileQuery3.getLong(0)));
                        }
                        // An empty result gives an empty list, not null.
                        return arrayList2;
                    } finally {
                        compileQuery3.close();
                    }
                case 6:
                    QuerySession query4 = (QuerySession) obj;
                    OrderDao_Impl.Companion companion4 = OrderDao_Impl.Companion;
                    query4.getClass();
                    // Picks three columns of the rows whose sync is 1.
                    DbCursor compileQuery4 = query4.compileQuery("SELECT id, uidDispose, timeDispose FROM `order_dpm` WHERE sync = 1");
                    try {
                        ArrayList arrayList3 = new ArrayList();
                        while (compileQuery4.moveToNext()) {
                            // Positions 0, 1 and 2 follow the SELECT list order id, uidDispose,
                            // timeDispose, so reordering that list would shift values between the
                            // DisposeRecord arguments without any error.
                            arrayList3.add(new DisposeRecord(compileQuery4.getLong(0), compileQuery4.getLong(1), compileQuery4.getLong(2)));
                        }
                        return arrayList3;
                    } finally {
                        compileQuery4.close();
                    }
                case 7:
                    QuerySession query5 = (QuerySession) obj;
                    OrderDao_Impl.Companion companion5 = OrderDao_Impl.Companion;
                    query5.getClass();
                    // Same column mapping as the unfiltered read in case 3, restricted to rows
                    // whose sync is 0.
                    DbCursor compileQuery5 = query5.compileQuery("SELECT * FROM `order_dpm` WHERE sync = 0");
                    try {
                        int columnIndex12 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery5, "idloc");
                        int columnIndex13 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery5, "id");
                        int columnIndex14 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery5, "fk");
                        int columnIndex15 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery5, "day");
                        int columnIndex16 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery5, "meal");
                        int columnIndex17 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery5, "timeSampleLast");
                        int columnIndex18 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery5, "uidDispose");
                        int columnIndex19 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery5, "timeDispose");
                        int columnIndex20 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery5, "num");
                        int columnIndex21 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery5, "sync");
                        int columnIndex22 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery5, "sampleName");
                        ArrayList arrayList4 = new ArrayList();
                        while (compileQuery5.moveToNext()) {
                            // Narrowing works as in case 3; for example a day value above
                            // Integer.MAX_VALUE wraps around when cast to int.
                            arrayList4.add(new OrderEntity(compileQuery5.getLong(columnIndex12), compileQuery5.getLong(columnIndex13), compileQuery5.getLong(columnIndex14), (int) compileQuery5.getLong(columnIndex15), (byte) compileQuery5.getLong(columnIndex16), (short) compileQuery5.getLong(columnIndex17), compileQuery5.getLong(columnIndex18), compileQuery5.getLong(columnIndex19), (short) compileQuery5.getLong(columnIndex20), (byte) compileQuery5.getLong(columnIndex21), compileQuery5.getString(columnIndex22)));
                        }
                        return arrayList4;
                    } finally {
                        compileQuery5.close();
                    }
                case 8:
                    QuerySession query6 = (QuerySession) obj;
                    OrderGoodsDao_Impl.Companion companion6 = OrderGoodsDao_Impl.Companion;
                    query6.getClass();
                    // Reads every row of order_goods into OrderGoodsEntity objects.
                    DbCursor compileQuery6 = query6.compileQuery("SELECT * FROM order_goods");
                    try {
                        // Looked up by name for the same reason as in case 3, since the SELECT *
                        // result order is not fixed here.
                        int columnIndex23 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery6, "idloc");
                        int columnIndex24 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery6, "id");
                        int columnIndex25 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery6, "mainId");
                        int columnIndex26 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery6, "osid");
                        int columnIndex27 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery6, "gid");
                        int columnIndex28 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery6, "name");
                        // g is read as long and narrowed to short below.
                        int columnIndex29 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery6, "g");
                        int columnIndex30 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery6, "time");
                        int columnIndex31 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery6, "tag");
                        int columnIndex32 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery6, "uid");
                        int columnIndex33 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery6, "sync");
                        ArrayList arrayList5 = new ArrayList();
                        while (compileQuery6.moveToNext()) {
                            long j = compileQuery6.getLong(columnIndex23);
                            long j2 = compileQuery6.getLong(columnIndex24);
                            long j3 = compileQuery6.getLong(columnIndex25);
                            long j4 = compileQuery6.getLong(columnIndex26);
                            long j5 = compileQuery6.getLong(columnIndex27);
                            // name is the only column in this case checked with isNull, so a SQL
                            // NULL there becomes a Java null instead of going through getString.
                            String string = compileQuery6.isNull(columnIndex28) ? null : compileQuery6.getString(columnIndex28);
                            // g and time are narrowed to short and tag and sync to byte; for
                            // example a stored g of 40000 becomes 40000 - 65536 = -25536.
                            short j6 = (short) compileQuery6.getLong(columnIndex29);
                            short j7 = (short) compileQuery6.getLong(columnIndex30);
                            byte j8 = (byte) compileQuery6.getLong(columnIndex31);
                            long j9 = compileQuery6.getLong(columnIndex32);
                            byte j10 = (byte) compileQuery6.getLong(columnIndex33);
                            // The locals are passed in the order the columns were looked up, with
                            // name sixth.
                            arrayList5.add(new OrderGoodsEntity(j, j2, j3, j4, j5, string, j6, j7, j8, j9, j10));
                        }
                        return arrayList5;
                    } finally {
                        compileQuery6.close();
                    }
                case 9:
                    QuerySession query7 = (QuerySession) obj;
                    OrderGoodsDao_Impl.Companion companion7 = OrderGoodsDao_Impl.Companion;
                    query7.getClass();
                    // Clears the whole order_goods table and is stepped once, as in case 4.
                    DbCursor compileQuery7 = query7.compileQuery("DELETE FROM order_goods");
                    try {
                        compileQuery7.moveToNext();
                        return Unit.INSTANCE;
                    } finally {
                        compileQuery7.close();
                    }
                case 10:
                    QuerySession query8 = (QuerySession) obj;
                    OrderGoodsDao_Impl.Companion companion8 = OrderGoodsDao_Impl.Companion;
                    query8.getClass();
                    // Same mapping as case 8, limited to rows whose sync is 1.
                    DbCursor compileQuery8 = query8.compileQuery("SELECT * FROM order_goods WHERE sync = 1");
                    try {
                        int columnIndex34 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery8, "idloc");
                        int columnIndex35 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery8, "id");
                        int columnIndex36 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery8, "mainId");
                        int columnIndex37 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery8, "osid");
                        int columnIndex38 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery8, "gid");
                        int columnIndex39 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery8, "name");
                        int columnIndex40 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery8, "g");
                        int columnIndex41 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery8, "time");
                        int columnIndex42 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery8, "tag");
                        int columnIndex43 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery8, "uid");
                        int columnIndex44 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery8, "sync");
                        ArrayList arrayList6 = new ArrayList();
                        while (compileQuery8.moveToNext()) {
                            long j11 = compileQuery8.getLong(columnIndex34);
                            long j12 = compileQuery8.getLong(columnIndex35);
                            long j13 = compileQuery8.getLong(columnIndex36);
                            long j14 = compileQuery8.getLong(columnIndex37);
                            long j15 = compileQuery8.getLong(columnIndex38);
                            // Same null handling as case 8: only name is checked with isNull.
                            String string2 = compileQuery8.isNull(columnIndex39) ? null : compileQuery8.getString(columnIndex39);
                            short j16 = (short) compileQuery8.getLong(columnIndex40);
                            short j17 = (short) compileQuery8.getLong(columnIndex41);
                            byte j18 = (byte) compileQuery8.getLong(columnIndex42);
                            long j19 = compileQuery8.getLong(columnIndex43);
                            byte j20 = (byte) compileQuery8.getLong(columnIndex44);
                            arrayList6.add(new OrderGoodsEntity(j11, j12, j13, j14, j15, string2, j16, j17, j18, j19, j20));
                        }
                        return arrayList6;
                    } finally {
                        compileQuery8.close();
                    }
                case 11:
                    QuerySession query9 = (QuerySession) obj;
                    OrderGoodsDao_Impl.Companion companion9 = OrderGoodsDao_Impl.Companion;
                    query9.getClass();
                    // Returns only ids, read at position 0, for rows whose sync equals 16.
                    DbCursor compileQuery9 = query9.compileQuery("SELECT id FROM order_goods WHERE sync = 16");
                    try {
                        ArrayList arrayList7 = new ArrayList();
                        while (compileQuery9.moveToNext()) {
                            arrayList7.add(Long.valueOf(compileQuery9.getLong(0)));
                        }
                        return arrayList7;
                    } finally {
                        compileQuery9.close();
                    }
                case 12:
                    QuerySession query10 = (QuerySession) obj;
                    OrderGoodsDao_Impl.Companion companion10 = OrderGoodsDao_Impl.Companion;
                    query10.getClass();
                    // Same mapping as case 8, limited to rows whose sync is 0.
                    DbCursor compileQuery10 = query10.compileQuery("SELECT * FROM order_goods WHERE sync = 0");
                    try {
                        int columnIndex45 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery10, "idloc");
                        int columnIndex46 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery10, "id");
                        int columnIndex47 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery10, "mainId");
                        int columnIndex48 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery10, "osid");
                        int columnIndex49 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery10, "gid");
                        int columnIndex50 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery10, "name");
                        int columnIndex51 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery10, "g");
                        int columnIndex52 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery10, "time");
                        int columnIndex53 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery10, "tag");
                        int columnIndex54 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery10, "uid");
                        int columnIndex55 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery10, "sync");
                        ArrayList arrayList8 = new ArrayList();
                        while (compileQuery10.moveToNext()) {
                            long j21 = compileQuery10.getLong(columnIndex45);
                            long j22 = compileQuery10.getLong(columnIndex46);
                            long j23 = compileQuery10.getLong(columnIndex47);
                            long j24 = compileQuery10.getLong(columnIndex48);
                            long j25 = compileQuery10.getLong(columnIndex49);
                            String string3 = compileQuery10.isNull(columnIndex50) ? null : compileQuery10.getString(columnIndex50);
                            short j26 = (short) compileQuery10.getLong(columnIndex51);
                            short j27 = (short) compileQuery10.getLong(columnIndex52);
                            byte j28 = (byte) compileQuery10.getLong(columnIndex53);
                            long j29 = compileQuery10.getLong(columnIndex54);
                            // sync is narrowed to byte like the other goods reads.
                            byte j30 = (byte) compileQuery10.getLong(columnIndex55);
                            arrayList8.add(new OrderGoodsEntity(j21, j22, j23, j24, j25, string3, j26, j27, j28, j29, j30));
                        }
                        return arrayList8;
                    } finally {
                        compileQuery10.close();
                    }
                case 13:
                    QuerySession query11 = (QuerySession) obj;
                    OrderShopDao_Impl.Companion companion11 = OrderShopDao_Impl.Companion;
                    query11.getClass();
                    // Reads every order_shop row; five columns, four of them kept as long.
                    DbCursor compileQuery11 = query11.compileQuery("SELECT * FROM order_shop");
                    try {
                        int columnIndex56 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery11, "idloc");
                        int columnIndex57 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery11, "id");
                        int columnIndex58 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery11, "oid");
                        int columnIndex59 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery11, "sid");
                        // The five indices cover every argument the OrderShopEntity built below
                        // receives.
                        int columnIndex60 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery11, "sync");
                        ArrayList arrayList9 = new ArrayList();
                        while (compileQuery11.moveToNext()) {
                            // Only sync is narrowed, to byte, so a stored 257 would come back as
                            // 1.
                            arrayList9.add(new OrderShopEntity(compileQuery11.getLong(columnIndex56), compileQuery11.getLong(columnIndex57), compileQuery11.getLong(columnIndex58), compileQuery11.getLong(columnIndex59), (byte) compileQuery11.getLong(columnIndex60)));
                        }
                        return arrayList9;
                    } finally {
                        compileQuery11.close();
                    }
                case 14:
                    QuerySession query12 = (QuerySession) obj;
                    OrderShopDao_Impl.Companion companion12 = OrderShopDao_Impl.Companion;
                    query12.getClass();
                    // Clears order_shop with one step and returns Unit.INSTANCE like the other
                    // DELETE kinds.
                    DbCursor compileQuery12 = query12.compileQuery("DELETE FROM order_shop");
                    try {
                        compileQuery12.moveToNext();
                        return Unit.INSTANCE;
                    } finally {
                        compileQuery12.close();
                    }
                case 15:
                    QuerySession query13 = (QuerySession) obj;
                    OrderShopDao_Impl.Companion companion13 = OrderShopDao_Impl.Companion;
                    query13.getClass();
                    // Applies the same sync-equals-16 filter as case 11, but to order_shop.
                    DbCursor compileQuery13 = query13.compileQuery("SELECT id FROM order_shop WHERE sync = 16");
                    try {
                        ArrayList arrayList10 = new ArrayList();
                        while (compileQuery13.moveToNext()) {
                            arrayList10.add(Long.valueOf(compileQuery13.getLong(0)));
                        }
                        return arrayList10;
                    } finally {
                        compileQuery13.close();
                    }
                case 16:
                    QuerySession query14 = (QuerySession) obj;
                    OrderShopDao_Impl.Companion companion14 = OrderShopDao_Impl.Companion;
                    query14.getClass();
                    // Same mapping as case 13, limited to rows whose sync is 0.
                    DbCursor compileQuery14 = query14.compileQuery("SELECT * FROM order_shop WHERE sync = 0");
                    try {
                        int columnIndex61 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery14, "idloc");
                        int columnIndex62 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery14, "id");
                        int columnIndex63 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery14, "oid");
                        int columnIndex64 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery14, "sid");
                        int columnIndex65 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery14, "sync");
                        ArrayList arrayList11 = new ArrayList();
                        while (compileQuery14.moveToNext()) {
                            arrayList11.add(new OrderShopEntity(compileQuery14.getLong(columnIndex61), compileQuery14.getLong(columnIndex62), compileQuery14.getLong(columnIndex63), compileQuery14.getLong(columnIndex64), (byte) compileQuery14.getLong(columnIndex65)));
                        }
                        return arrayList11;
                    } finally {
                        compileQuery14.close();
                    }
                // Reads every printer row; kind 20 and the default branch run identical code, so
                // 20 gives the same result as any unlisted kind.
                case 20:
                    QuerySession query15 = (QuerySession) obj;
                    PrinterDao_Impl.Companion companion15 = PrinterDao_Impl.Companion;
                    query15.getClass();
                    DbCursor compileQuery15 = query15.compileQuery("SELECT * FROM printer");
                    try {
                        // Printer columns mix text and numbers: three are read as strings, two as
                        // int-narrowed longs and one as a boolean flag.
                        int columnIndex66 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery15, "deviceName");
                        int columnIndex67 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery15, "productName");
                        int columnIndex68 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery15, "vendorId");
                        int columnIndex69 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery15, "productId");
                        int columnIndex70 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery15, "printerType");
                        int columnIndex71 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery15, "hasCutter");
                        // Built fresh on each call, and empty if the printer table has no rows.
                        ArrayList arrayList12 = new ArrayList();
                        while (compileQuery15.moveToNext()) {
                            // vendorId and productId are narrowed to int. hasCutter is true for
                            // any nonzero value after the int cast, so 2 gives true and 0 gives
                            // false, but a stored 4294967296 narrows to 0 and gives false.
                            // deviceName, productName and printerType are read with getString and
                            // no isNull check.
                            arrayList12.add(new PrinterEntity(compileQuery15.getString(columnIndex66), compileQuery15.getString(columnIndex67), (int) compileQuery15.getLong(columnIndex68), (int) compileQuery15.getLong(columnIndex69), compileQuery15.getString(columnIndex70), ((int) compileQuery15.getLong(columnIndex71)) != 0));
                        }
                        return arrayList12;
                    } finally {
                        compileQuery15.close();
                    }
                // Reached for kinds 0 to 2, 17 to 19 and any other value outside the listed cases;
                // the statement and row mapping match case 20.
                default:
                    QuerySession query16 = (QuerySession) obj;
                    PrinterDao_Impl.Companion companion16 = PrinterDao_Impl.Companion;
                    query16.getClass();
                    DbCursor compileQuery16 = query16.compileQuery("SELECT * FROM printer");
                    try {
                        int columnIndex72 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery16, "deviceName");
                        int columnIndex73 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery16, "productName");
                        int columnIndex74 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery16, "vendorId");
                        int columnIndex75 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery16, "productId");
                        int columnIndex76 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery16, "printerType");
                        int columnIndex77 = SQLiteStatementUtil.getColumnIndexOrThrow(compileQuery16, "hasCutter");
                        ArrayList arrayList13 = new ArrayList();
                        while (compileQuery16.moveToNext()) {
                            arrayList13.add(new PrinterEntity(compileQuery16.getString(columnIndex72), compileQuery16.getString(columnIndex73), (int) compileQuery16.getLong(columnIndex74), (int) compileQuery16.getLong(columnIndex75), compileQuery16.getString(columnIndex76), ((int) compileQuery16.getLong(columnIndex77)) != 0));
                        }
                        // As in every read case, the list is a new ArrayList handed over to the
                        // caller.
                        return arrayList13;
                    } finally {
                        compileQuery16.close();
                    }
            }
        } catch (Throwable th) {
            // rethrow never returns; the throw keyword only lets the compiler see that this path
            // ends, and the caught Throwable propagates with its original type and stack trace.
            throw rethrow(th);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time and never fails. At the call site T is inferred as
        // RuntimeException, so neither this method nor invoke needs a throws clause for checked
        // exceptions.
        throw (T) thrown;
    }
}
