/*
 * Runs one fixed database statement on a QuerySession, chosen by the variant given to the
 * constructor. Some variants empty a whole table (goods, main or meal) and return
 * VoidResult.INSTANCE. Others select every row of goods, main or meal and map each row to a
 * GoodsEntity, MainEntity or MealEntity in a new ArrayList. Every branch closes its compiled
 * cursor in a finally block, and any Throwable is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.vellerix.sample.model.room.GoodsDao_Impl;
import com.vellerix.sample.model.room.GoodsEntity;
import com.vellerix.sample.model.room.MainDao_Impl;
import com.vellerix.sample.model.room.MainEntity;
import com.vellerix.sample.model.room.MealDao_Impl;
import com.vellerix.sample.model.room.MealEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class RoomDaoFunction implements DbBlock {
    /**
     * Codes 10 to 12 act on goods, 25 and 26 on main, and 27 and 28 read meal. Any other code, 0
     * for example, falls to the default branch, which deletes all rows from meal.
     */
    public final int variant;

    @Override
    public final Object invoke(Object obj) {
        try {
            // entities serves the main and meal reads, and goodsEntities serves both goods reads.
            // Each branch assigns a fresh list before filling it, so no rows carry over from an
            // earlier call.
            ArrayList entities;
            ArrayList goodsEntities;
            switch (this.variant) {
                case 10:
                    QuerySession querySession = (QuerySession) obj;
                    GoodsDao_Impl.Companion companion = GoodsDao_Impl.Companion;
                    // getClass() is called only for its effect: it throws NullPointerException on
                    // a null session before any statement is compiled.
                    querySession.getClass();
                    DbCursor compileQuery = querySession.compileQuery("DELETE FROM goods");
                    try {
                        // A single step runs the delete and no rows are read. The finally block
                        // closes the cursor even if step throws.
                        compileQuery.step();
                        return VoidResult.INSTANCE;
                    } finally {
                        compileQuery.close();
                    }
                case 11:
                    QuerySession querySession2 = (QuerySession) obj;
                    GoodsDao_Impl.Companion companion2 = GoodsDao_Impl.Companion;
                    querySession2.getClass();
                    DbCursor compileQuery2 = querySession2.compileQuery("SELECT * FROM goods");
                    try {
                        // Each column position is looked up by name once, before the loop, and
                        // reused for every row.
                        int columnIndex = CursorUtil.getColumnIndex(compileQuery2, "id");
                        int columnIndex2 = CursorUtil.getColumnIndex(compileQuery2, "name");
                        int columnIndex3 = CursorUtil.getColumnIndex(compileQuery2, "mark");
                        int columnIndex4 = CursorUtil.getColumnIndex(compileQuery2, "shopId");
                        goodsEntities = new ArrayList();
                        // The loop runs while step() returns true. A table with no rows yields the
                        // empty list created above, not null.
                        while (compileQuery2.step()) {
                            long j = compileQuery2.getLong(columnIndex);
                            // Nullable columns are tested with isNull first, so a SQL NULL becomes
                            // a Java null rather than whatever a getter would return.
                            String string = compileQuery2.isNull(columnIndex2) ? null : compileQuery2.getString(columnIndex2);
                            // mark is read as a long and narrowed to byte, which keeps only the
                            // low 8 bits: a stored 300 becomes 44 and 200 becomes -56.
                            Byte valueOf = compileQuery2.isNull(columnIndex3) ? null : Byte.valueOf((byte) compileQuery2.getLong(columnIndex3));
                            Long valueOf2 = compileQuery2.isNull(columnIndex4) ? null : Long.valueOf(compileQuery2.getLong(columnIndex4));
                            goodsEntities.add(new GoodsEntity(j, string, valueOf, valueOf2));
                        }
                        // Returning from inside try still runs finally, so the cursor is closed
                        // before the list reaches the caller.
                        return goodsEntities;
                    } finally {
                        compileQuery2.close();
                    }
                case 12:
                    QuerySession querySession3 = (QuerySession) obj;
                    GoodsDao_Impl.Companion companion3 = GoodsDao_Impl.Companion;
                    querySession3.getClass();
                    // Same statement and column mapping as variant 11.
                    DbCursor compileQuery3 = querySession3.compileQuery("SELECT * FROM goods");
                    try {
                        int columnIndex5 = CursorUtil.getColumnIndex(compileQuery3, "id");
                        int columnIndex6 = CursorUtil.getColumnIndex(compileQuery3, "name");
                        int columnIndex7 = CursorUtil.getColumnIndex(compileQuery3, "mark");
                        int columnIndex8 = CursorUtil.getColumnIndex(compileQuery3, "shopId");
                        goodsEntities = new ArrayList();
                        while (compileQuery3.step()) {
                            long j2 = compileQuery3.getLong(columnIndex5);
                            String string2 = compileQuery3.isNull(columnIndex6) ? null : compileQuery3.getString(columnIndex6);
                            Byte valueOf3 = compileQuery3.isNull(columnIndex7) ? null : Byte.valueOf((byte) compileQuery3.getLong(columnIndex7));
                            Long valueOf4 = compileQuery3.isNull(columnIndex8) ? null : Long.valueOf(compileQuery3.getLong(columnIndex8));
                            goodsEntities.add(new GoodsEntity(j2, string2, valueOf3, valueOf4));
                        }
                        return goodsEntities;
                    } finally {
                        compileQuery3.close();
                    }
                case 25:
                    QuerySession querySession4 = (QuerySession) obj;
                    MainDao_Impl.Companion companion4 = MainDao_Impl.Companion;
                    querySession4.getClass();
                    DbCursor compileQuery4 = querySession4.compileQuery("DELETE FROM main");
                    try {
                        compileQuery4.step();
                        return VoidResult.INSTANCE;
                    } finally {
                        compileQuery4.close();
                    }
                case 26:
                    QuerySession querySession5 = (QuerySession) obj;
                    MainDao_Impl.Companion companion5 = MainDao_Impl.Companion;
                    querySession5.getClass();
                    DbCursor compileQuery5 = querySession5.compileQuery("SELECT * FROM main");
                    try {
                        int columnIndex9 = CursorUtil.getColumnIndex(compileQuery5, "id");
                        int columnIndex10 = CursorUtil.getColumnIndex(compileQuery5, "name");
                        // Column g is narrowed from long to int, and tag and label are narrowed to
                        // byte, so values outside those ranges wrap around.
                        int columnIndex11 = CursorUtil.getColumnIndex(compileQuery5, "g");
                        int columnIndex12 = CursorUtil.getColumnIndex(compileQuery5, "box");
                        int columnIndex13 = CursorUtil.getColumnIndex(compileQuery5, "tag");
                        int columnIndex14 = CursorUtil.getColumnIndex(compileQuery5, "label");
                        entities = new ArrayList();
                        while (compileQuery5.step()) {
                            long j3 = compileQuery5.getLong(columnIndex9);
                            String string3 = compileQuery5.isNull(columnIndex10) ? null : compileQuery5.getString(columnIndex10);
                            Integer valueOf5 = compileQuery5.isNull(columnIndex11) ? null : Integer.valueOf((int) compileQuery5.getLong(columnIndex11));
                            String string4 = compileQuery5.isNull(columnIndex12) ? null : compileQuery5.getString(columnIndex12);
                            Byte valueOf6 = compileQuery5.isNull(columnIndex13) ? null : Byte.valueOf((byte) compileQuery5.getLong(columnIndex13));
                            Byte valueOf7 = compileQuery5.isNull(columnIndex14) ? null : Byte.valueOf((byte) compileQuery5.getLong(columnIndex14));
                            entities.add(new MainEntity(j3, string3, valueOf5, string4, valueOf6, valueOf7));
                        }
                        return entities;
                    } finally {
                        compileQuery5.close();
                    }
                case 27:
                    QuerySession querySession6 = (QuerySession) obj;
                    MealDao_Impl.Companion companion6 = MealDao_Impl.Companion;
                    querySession6.getClass();
                    DbCursor compileQuery6 = querySession6.compileQuery("SELECT * FROM meal");
                    try {
                        int columnIndex15 = CursorUtil.getColumnIndex(compileQuery6, "idloc");
                        int columnIndex16 = CursorUtil.getColumnIndex(compileQuery6, "fk");
                        int columnIndex17 = CursorUtil.getColumnIndex(compileQuery6, "meal");
                        int columnIndex18 = CursorUtil.getColumnIndex(compileQuery6, "t1");
                        int columnIndex19 = CursorUtil.getColumnIndex(compileQuery6, "t2");
                        entities = new ArrayList();
                        while (compileQuery6.step()) {
                            // Meal columns are read without isNull checks. idloc and fk stay long,
                            // meal is narrowed to byte, and t1 and t2 are narrowed to short, where
                            // 70000 would become 4464.
                            entities.add(new MealEntity(compileQuery6.getLong(columnIndex15), compileQuery6.getLong(columnIndex16), (byte) compileQuery6.getLong(columnIndex17), (short) compileQuery6.getLong(columnIndex18), (short) compileQuery6.getLong(columnIndex19)));
                        }
                        return entities;
                    } finally {
                        compileQuery6.close();
                    }
                case 28:
                    QuerySession querySession7 = (QuerySession) obj;
                    MealDao_Impl.Companion companion7 = MealDao_Impl.Companion;
                    querySession7.getClass();
                    // Same statement and column mapping as variant 27.
                    DbCursor compileQuery7 = querySession7.compileQuery("SELECT * FROM meal");
                    try {
                        int columnIndex20 = CursorUtil.getColumnIndex(compileQuery7, "idloc");
                        int columnIndex21 = CursorUtil.getColumnIndex(compileQuery7, "fk");
                        int columnIndex22 = CursorUtil.getColumnIndex(compileQuery7, "meal");
                        int columnIndex23 = CursorUtil.getColumnIndex(compileQuery7, "t1");
                        int columnIndex24 = CursorUtil.getColumnIndex(compileQuery7, "t2");
                        entities = new ArrayList();
                        while (compileQuery7.step()) {
                            entities.add(new MealEntity(compileQuery7.getLong(columnIndex20), compileQuery7.getLong(columnIndex21), (byte) compileQuery7.getLong(columnIndex22), (short) compileQuery7.getLong(columnIndex23), (short) compileQuery7.getLong(columnIndex24)));
                        }
                        return entities;
                    } finally {
                        compileQuery7.close();
                    }
                default:
                    QuerySession querySession8 = (QuerySession) obj;
                    MealDao_Impl.Companion companion8 = MealDao_Impl.Companion;
                    querySession8.getClass();
                    // Default branch for every code not listed above: it clears the meal table
                    // with one step.
                    DbCursor compileQuery8 = querySession8.compileQuery("DELETE FROM meal");
                    try {
                        compileQuery8.step();
                        return VoidResult.INSTANCE;
                    } finally {
                        compileQuery8.close();
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows whatever a branch threw, after that branch's finally block has closed its
            // cursor. sneakyThrow never returns normally; the throw keyword is there only because
            // Java requires the method to end in a return or a throw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as the IOException of getCanonicalFile) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as it is,
        // with no wrapping.
        throw (T) thrown;
    }

    public RoomDaoFunction(int i) {
        this.variant = i;
    }
}
