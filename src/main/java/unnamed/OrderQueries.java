/*
 * Runs one fixed SQLite statement per call against the connection passed to invoke, with kind
 * choosing the statement and value filling its single placeholder. invoke switches on kind: most
 * cases prepare, bind, step and map rows inline, while kinds 17, 21 and 24 to 28 hand off to
 * private helpers built the same way. Reads produce an entity list, a single entity or null, an
 * int count, a Short maximum, or a list of Long ids; writes return Unit. Each statement is closed
 * in a finally block, and any throwable is rethrown unchanged through sneakyThrow. The instance
 * holds only its two final fields, so invoking it again runs the same query again.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.Unit;
import com.vellerix.sample.model.room.GoodsDao_Impl;
import com.vellerix.sample.model.room.GoodsEntity;
import com.vellerix.sample.model.room.MainDao_Impl;
import com.vellerix.sample.model.room.MainEntity;
import com.vellerix.sample.model.room.MealDao_Impl;
import com.vellerix.sample.model.room.MealEntity;
import com.vellerix.sample.model.room.OrderDao_Impl;
import com.vellerix.sample.model.room.OrderEntity;
import com.vellerix.sample.model.room.OrderGoodsDao_Impl;
import com.vellerix.sample.model.room.OrderGoodsEntity;
import com.vellerix.sample.model.room.OrderShopDao_Impl;
import com.vellerix.sample.model.room.OrderShopEntity;

import java.util.ArrayList;

// Several single-argument callbacks sharing one class; "kind" selects the body.
public final class OrderQueries implements al0 {
   /**
    * Cases 3 to 28 are handled explicitly. Any other value, negative ones included, falls through
    * to the default branch and runs the order_shop lookup by idloc instead of failing.
    */
   public final int kind;
   /**
    * Bound as the only SQL parameter in every case.
    */
   public final long value;

   /**
    * Nothing is checked here, so an out-of-range kind is only noticed at invoke time, where it
    * lands in the default branch. Each invoke prepares a fresh statement, so no statement outlives
    * one call.
    */
   public OrderQueries(int kind, long value) {
      this.kind = kind;
      this.value = value;
   }

   /**
    * Kind 17. Lists every order_goods row whose osid equals value, skipping rows whose sync is 16,
    * which is the value setOrderGoodsSync16 writes. The result is a new ArrayList, empty when
    * nothing matches and never null.
    */
   private final Object orderGoodsByOrderShop(Object argument) throws Exception {
      long value = this.value;
      // A ClassCastException here, for an argument that is not a connection, is caught in invoke
      // and rethrown as it is.
      SQLiteConnection connection = (SQLiteConnection) argument;
      OrderGoodsDao_Impl.Companion companion = OrderGoodsDao_Impl.Companion;
      // Prepared outside the try: if prepare itself fails there is no statement yet, so the
      // finally block would have nothing to close.
      SQLiteStatement statement = connection.prepare("SELECT * FROM order_goods WHERE osid = ? AND sync <> 16");
      ArrayList<OrderGoodsEntity> result;
      try {
         // Placeholder indexes are 1-based, so 1 targets the single question mark in the SQL.
         statement.bindLong(1, value);
         // Column positions are looked up by name once, before any row is stepped, so the mapping
         // does not depend on the column order SELECT * yields. A missing column makes the lookup
         // throw before any row is read.
         int idlocIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idloc");
         int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
         int mainIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mainId");
         int osidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "osid");
         int gidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gid");
         int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
         int gIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "g");
         int timeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
         int tagIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tag");
         int uidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uid");
         int syncIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sync");
         result = new ArrayList<>();
         // step advances one row per call and returns false once rows run out, which ends the
         // loop. With no matching rows the loop body never runs.
         while (statement.step()) {
            long idloc = statement.getLong(idlocIndex);
            long id = statement.getLong(idIndex);
            long mainId = statement.getLong(mainIdIndex);
            long osid = statement.getLong(osidIndex);
            long gid = statement.getLong(gidIndex);
            // name is the only column here that is checked for NULL, and it is passed on as a null
            // String.
            String name = statement.isNull(nameIndex) ? null : statement.getText(nameIndex);
            // The long is narrowed twice, so values outside the short range wrap: a stored 40000
            // becomes int 40000 and then short -25536.
            short g = (short)((int)statement.getLong(gIndex));
            short time = (short)((int)statement.getLong(timeIndex));
            // Byte narrowing wraps the same way: a stored 200 becomes -56, and 300 becomes 44.
            byte tag = (byte)((int)statement.getLong(tagIndex));
            long uid = statement.getLong(uidIndex);
            byte sync = (byte)((int)statement.getLong(syncIndex));
            result.add(new OrderGoodsEntity(idloc, id, mainId, osid, gid, name, g, time, tag, uid, sync));
         }
      } finally {
         // Runs on normal completion and when mapping throws, so the prepared statement is
         // released on both paths.
         statement.close();
      }
      return result;
   }

   /**
    * Kind 21. Lists order_goods rows with the given mainId whose sync is exactly 1. Because the
    * match is for equality, rows at sync 0 or 16 are left out. The result is an ArrayList that is
    * empty, not null, when nothing matches.
    */
   private final Object orderGoodsByMainWithSyncOne(Object argument) throws Exception {
      long value = this.value;
      SQLiteConnection connection = (SQLiteConnection) argument;
      OrderGoodsDao_Impl.Companion companion = OrderGoodsDao_Impl.Companion;
      // Differs from the kind 24 query only in the sync constant, so the two lists for one mainId
      // never share a row.
      SQLiteStatement statement = connection.prepare("SELECT * FROM order_goods WHERE mainId = ? AND sync = 1");
      ArrayList<OrderGoodsEntity> result;
      try {
         statement.bindLong(1, value);
         int idlocIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idloc");
         int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
         int mainIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mainId");
         int osidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "osid");
         int gidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gid");
         int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
         int gIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "g");
         int timeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
         int tagIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tag");
         int uidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uid");
         int syncIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sync");
         result = new ArrayList<>();
         // Rows are added in the order SQLite returns them, because the query has no ORDER BY.
         while (statement.step()) {
            long idloc = statement.getLong(idlocIndex);
            long id = statement.getLong(idIndex);
            long mainId = statement.getLong(mainIdIndex);
            long osid = statement.getLong(osidIndex);
            long gid = statement.getLong(gidIndex);
            String name = statement.isNull(nameIndex) ? null : statement.getText(nameIndex);
            short g = (short)((int)statement.getLong(gIndex));
            short time = (short)((int)statement.getLong(timeIndex));
            byte tag = (byte)((int)statement.getLong(tagIndex));
            long uid = statement.getLong(uidIndex);
            byte sync = (byte)((int)statement.getLong(syncIndex));
            result.add(new OrderGoodsEntity(idloc, id, mainId, osid, gid, name, g, time, tag, uid, sync));
         }
      } finally {
         statement.close();
      }
      return result;
   }

   /**
    * Kind 24. Lists order_goods rows with the given mainId whose sync is exactly 0. The row
    * mapping is identical to kinds 17 and 21, so a column change in order_goods has to be made in
    * all three helpers and in kind 26.
    */
   private final Object orderGoodsByMainWithSyncZero(Object argument) throws Exception {
      long value = this.value;
      SQLiteConnection connection = (SQLiteConnection) argument;
      OrderGoodsDao_Impl.Companion companion = OrderGoodsDao_Impl.Companion;
      // Equality on 0 leaves out rows at 1 or 16; kind 23 reads the sync 16 rows for the same
      // mainId.
      SQLiteStatement statement = connection.prepare("SELECT * FROM order_goods WHERE mainId = ? AND sync = 0");
      ArrayList<OrderGoodsEntity> result;
      try {
         statement.bindLong(1, value);
         int idlocIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idloc");
         int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
         int mainIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mainId");
         int osidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "osid");
         int gidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gid");
         int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
         int gIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "g");
         int timeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
         int tagIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tag");
         int uidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uid");
         int syncIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sync");
         result = new ArrayList<>();
         while (statement.step()) {
            long idloc = statement.getLong(idlocIndex);
            long id = statement.getLong(idIndex);
            long mainId = statement.getLong(mainIdIndex);
            long osid = statement.getLong(osidIndex);
            long gid = statement.getLong(gidIndex);
            String name = statement.isNull(nameIndex) ? null : statement.getText(nameIndex);
            short g = (short)((int)statement.getLong(gIndex));
            // time narrows to short just as g does, so the stored value has to fit in -32768 to
            // 32767 to round-trip.
            short time = (short)((int)statement.getLong(timeIndex));
            byte tag = (byte)((int)statement.getLong(tagIndex));
            long uid = statement.getLong(uidIndex);
            byte sync = (byte)((int)statement.getLong(syncIndex));
            result.add(new OrderGoodsEntity(idloc, id, mainId, osid, gid, name, g, time, tag, uid, sync));
         }
      } finally {
         statement.close();
      }
      return result;
   }

   /**
    * Kind 25. Marks one order_goods row by setting its sync to 16 instead of deleting it. The row
    * then drops out of kinds 16, 17, 19, 20 and 22, which skip sync 16, and shows up in kind 23
    * when its mainId matches. An idloc that matches no row changes nothing and raises no error.
    */
   private final Object setOrderGoodsSync16(Object argument) throws Exception {
      long value = this.value;
      SQLiteConnection connection = (SQLiteConnection) argument;
      OrderGoodsDao_Impl.Companion companion = OrderGoodsDao_Impl.Companion;
      SQLiteStatement statement = connection.prepare("UPDATE order_goods SET sync = 16 WHERE idloc = ?");
      try {
         statement.bindLong(1, value);
         // A single step executes the UPDATE. The number of changed rows is not read, so callers
         // cannot tell whether a row was hit.
         statement.step();
      } finally {
         statement.close();
      }
      // Write paths return Unit.INSTANCE, so every kind still yields a non-void Object through
      // invoke.
      return Unit.INSTANCE;
   }

   /**
    * Kind 26. Loads the order_goods row with this idloc whatever its sync value, so a row marked
    * 16 is still returned. The result is the entity, or null when no row matches.
    */
   private final Object orderGoodsByIdloc(Object argument) throws Exception {
      long value = this.value;
      SQLiteConnection connection = (SQLiteConnection) argument;
      OrderGoodsDao_Impl.Companion companion = OrderGoodsDao_Impl.Companion;
      SQLiteStatement statement = connection.prepare("SELECT * FROM order_goods WHERE idloc = ?");
      Object result;
      try {
         statement.bindLong(1, value);
         int idlocIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idloc");
         int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
         int mainIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mainId");
         int osidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "osid");
         int gidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gid");
         int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
         int gIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "g");
         int timeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
         int tagIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tag");
         int uidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uid");
         int syncIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sync");
         // if instead of while: only the first row is read, and any further rows with the same
         // idloc are ignored.
         if (statement.step()) {
            long idloc = statement.getLong(idlocIndex);
            long id = statement.getLong(idIndex);
            long mainId = statement.getLong(mainIdIndex);
            long osid = statement.getLong(osidIndex);
            long gid = statement.getLong(gidIndex);
            String name = statement.isNull(nameIndex) ? null : statement.getText(nameIndex);
            short g = (short)((int)statement.getLong(gIndex));
            short time = (short)((int)statement.getLong(timeIndex));
            byte tag = (byte)((int)statement.getLong(tagIndex));
            long uid = statement.getLong(uidIndex);
            byte sync = (byte)((int)statement.getLong(syncIndex));
            result = new OrderGoodsEntity(idloc, id, mainId, osid, gid, name, g, time, tag, uid, sync);
         } else {
            // null is the no-match result, so callers have to test for it before using the entity.
            result = null;
         }
      } finally {
         statement.close();
      }
      return result;
   }

   /**
    * Kind 27. Collects the distinct non-zero uid values of order_goods rows belonging to any
    * order_shop whose oid is value. Unlike kinds 16 and 19, which join the same tables, it applies
    * no sync filter, so rows marked 16 still contribute their uid.
    */
   private final Object orderGoodsUidsByOrder(Object argument) throws Exception {
      long value = this.value;
      SQLiteConnection connection = (SQLiteConnection) argument;
      OrderGoodsDao_Impl.Companion companion = OrderGoodsDao_Impl.Companion;
      // The subquery turns the order id into the set of order_shop idloc values, and osid is
      // matched against that set. For example, if shops 4 and 7 have oid 2, value 2 selects goods
      // with osid 4 or 7.
      SQLiteStatement statement = connection.prepare(
         "SELECT DISTINCT uid FROM order_goods WHERE osid IN (SELECT idloc FROM order_shop WHERE oid = ?) AND uid != 0"
      );
      ArrayList<Long> result;
      try {
         statement.bindLong(1, value);
         result = new ArrayList<>();
         while (statement.step()) {
            // Only uid is selected, so it is always at column 0; no name lookup is needed, and
            // each value is boxed into a Long.
            result.add(Long.valueOf(statement.getLong(0)));
         }
      } finally {
         statement.close();
      }
      return result;
   }

   /**
    * Kind 28. Lists the order_shop rows of order value, leaving out those whose sync is 16. The
    * result is an ArrayList that is empty when the order has no shops.
    */
   private final Object orderShopsByOrder(Object argument) throws Exception {
      long value = this.value;
      SQLiteConnection connection = (SQLiteConnection) argument;
      OrderShopDao_Impl.Companion companion = OrderShopDao_Impl.Companion;
      SQLiteStatement statement = connection.prepare("SELECT * FROM order_shop WHERE oid = ? AND sync <> 16");
      ArrayList<OrderShopEntity> result;
      try {
         statement.bindLong(1, value);
         int idlocIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idloc");
         int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
         int oidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "oid");
         int sidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sid");
         int syncIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sync");
         result = new ArrayList<>();
         while (statement.step()) {
            long idloc = statement.getLong(idlocIndex);
            long id = statement.getLong(idIndex);
            long oid = statement.getLong(oidIndex);
            long sid = statement.getLong(sidIndex);
            // sync narrows to byte like the order_goods flags, so a stored 16 stays 16 while a
            // stored 200 would read as -56.
            byte sync = (byte)((int)statement.getLong(syncIndex));
            result.add(new OrderShopEntity(idloc, id, oid, sid, sync));
         }
      } finally {
         statement.close();
      }
      return result;
   }

   /**
    * Dispatches on kind. Every branch casts argument to SQLiteConnection, so callers must pass a
    * connection for every kind. The return type depends on kind: an entity or null for 3, 6, 11,
    * 14, 15, 26 and the default; lists for 4, 5, 7, 9, 13, 17, 21, 23, 24, 27 and 28; an Integer
    * for 19 and 20; a Short or null for 16 and 22; Unit for 8, 10, 12, 18 and 25.
    */
   @Override
   public final Object invoke(Object argument) {
      try {
         int kind = this.kind;
         // Shared return value for the inline write branches 8, 10, 12 and 18.
         Object unit = Unit.INSTANCE;
         long value = this.value;
         switch (kind) {
            // Loads the goods row with this id. mark and shopId are boxed so that NULL columns
            // reach GoodsEntity as null instead of 0.
            case 3: {
               SQLiteConnection connection = (SQLiteConnection) argument;
               GoodsDao_Impl.Companion companion = GoodsDao_Impl.Companion;
               SQLiteStatement statement = connection.prepare("SELECT * FROM goods WHERE id = ?");
               // Starts as null, so when no row matches, the branch returns null without an else.
               Object result = null;
               try {
                  statement.bindLong(1, value);
                  int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                  int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                  int markIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mark");
                  int shopIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "shopId");
                  if (statement.step()) {
                     long id = statement.getLong(idIndex);
                     String name = statement.isNull(nameIndex) ? null : statement.getText(nameIndex);
                     // A stored mark of 130 reads back as (byte) -126, because the narrowing keeps
                     // only the low eight bits.
                     Byte mark = statement.isNull(markIndex) ? null : Byte.valueOf((byte)((int)statement.getLong(markIndex)));
                     Long shopId = statement.isNull(shopIdIndex) ? null : Long.valueOf(statement.getLong(shopIdIndex));
                     result = new GoodsEntity(id, name, mark, shopId);
                  }
               } finally {
                  statement.close();
               }
               return result;
            }
            // Lists every goods row whose shopId equals value. Rows with a NULL shopId never
            // match, because NULL compares unequal to any bound value.
            case 4: {
               SQLiteConnection connection = (SQLiteConnection) argument;
               GoodsDao_Impl.Companion companion = GoodsDao_Impl.Companion;
               SQLiteStatement statement = connection.prepare("SELECT * FROM goods WHERE shopId = ?");
               ArrayList<GoodsEntity> result;
               try {
                  statement.bindLong(1, value);
                  int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                  int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                  int markIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mark");
                  int shopIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "shopId");
                  result = new ArrayList<>();
                  while (statement.step()) {
                     long id = statement.getLong(idIndex);
                     String name = statement.isNull(nameIndex) ? null : statement.getText(nameIndex);
                     Byte mark = statement.isNull(markIndex) ? null : Byte.valueOf((byte)((int)statement.getLong(markIndex)));
                     Long shopId = statement.isNull(shopIdIndex) ? null : Long.valueOf(statement.getLong(shopIdIndex));
                     result.add(new GoodsEntity(id, name, mark, shopId));
                  }
               } finally {
                  statement.close();
               }
               return result;
            }
            // Runs the same SQL with the same mapping as case 4, so both kinds return equal lists
            // for one value.
            case 5: {
               SQLiteConnection connection = (SQLiteConnection) argument;
               GoodsDao_Impl.Companion companion = GoodsDao_Impl.Companion;
               SQLiteStatement statement = connection.prepare("SELECT * FROM goods WHERE shopId = ?");
               ArrayList<GoodsEntity> result;
               try {
                  statement.bindLong(1, value);
                  int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                  int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                  int markIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mark");
                  int shopIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "shopId");
                  result = new ArrayList<>();
                  while (statement.step()) {
                     long id = statement.getLong(idIndex);
                     String name = statement.isNull(nameIndex) ? null : statement.getText(nameIndex);
                     Byte mark = statement.isNull(markIndex) ? null : Byte.valueOf((byte)((int)statement.getLong(markIndex)));
                     Long shopId = statement.isNull(shopIdIndex) ? null : Long.valueOf(statement.getLong(shopIdIndex));
                     result.add(new GoodsEntity(id, name, mark, shopId));
                  }
               } finally {
                  statement.close();
               }
               return result;
            }
            // Loads the main row with this id. Every column except id is read with a NULL check
            // and handed on boxed, so a row with only an id yields a MainEntity with five nulls.
            case 6: {
               SQLiteConnection connection = (SQLiteConnection) argument;
               MainDao_Impl.Companion companion = MainDao_Impl.Companion;
               SQLiteStatement statement = connection.prepare("SELECT * FROM main WHERE id = ?");
               Object result = null;
               try {
                  statement.bindLong(1, value);
                  int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                  int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                  int gIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "g");
                  int boxIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "box");
                  int tagIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tag");
                  int labelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "label");
                  if (statement.step()) {
                     long id = statement.getLong(idIndex);
                     String name = statement.isNull(nameIndex) ? null : statement.getText(nameIndex);
                     // g is narrowed only to int, so it keeps values up to about 2.1 billion,
                     // unlike the short g in order_goods.
                     Integer g = statement.isNull(gIndex) ? null : Integer.valueOf((int)statement.getLong(gIndex));
                     String box = statement.isNull(boxIndex) ? null : statement.getText(boxIndex);
                     Byte tag = statement.isNull(tagIndex) ? null : Byte.valueOf((byte)((int)statement.getLong(tagIndex)));
                     Byte label = statement.isNull(labelIndex) ? null : Byte.valueOf((byte)((int)statement.getLong(labelIndex)));
                     result = new MainEntity(id, name, g, box, tag, label);
                  }
               } finally {
                  statement.close();
               }
               return result;
            }
            // Lists the meal rows whose fk equals value, in whatever order SQLite returns them.
            case 7: {
               SQLiteConnection connection = (SQLiteConnection) argument;
               MealDao_Impl.Companion companion = MealDao_Impl.Companion;
               SQLiteStatement statement = connection.prepare("SELECT * FROM meal WHERE fk = ?");
               ArrayList<MealEntity> result;
               try {
                  statement.bindLong(1, value);
                  int idlocIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idloc");
                  int fkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fk");
                  int mealIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "meal");
                  int t1Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "t1");
                  int t2Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "t2");
                  result = new ArrayList<>();
                  while (statement.step()) {
                     long idloc = statement.getLong(idlocIndex);
                     long fk = statement.getLong(fkIndex);
                     // meal narrows to byte and t1 and t2 to short, each wrapping if the stored
                     // number is outside that type's range.
                     byte meal = (byte)((int)statement.getLong(mealIndex));
                     short t1 = (short)((int)statement.getLong(t1Index));
                     short t2 = (short)((int)statement.getLong(t2Index));
                     result.add(new MealEntity(idloc, fk, meal, t1, t2));
                  }
               } finally {
                  statement.close();
               }
               return result;
            }
            // Deletes every meal row with this fk. After it runs, kinds 7 and 9 with the same
            // value return empty lists. Matching nothing is not an error.
            case 8: {
               SQLiteConnection connection = (SQLiteConnection) argument;
               MealDao_Impl.Companion companion = MealDao_Impl.Companion;
               SQLiteStatement statement = connection.prepare("DELETE FROM meal WHERE fk = ?");
               try {
                  statement.bindLong(1, value);
                  statement.step();
               } finally {
                  statement.close();
               }
               return unit;
            }
            // Same SQL and mapping as case 7.
            case 9: {
               SQLiteConnection connection = (SQLiteConnection) argument;
               MealDao_Impl.Companion companion = MealDao_Impl.Companion;
               SQLiteStatement statement = connection.prepare("SELECT * FROM meal WHERE fk = ?");
               ArrayList<MealEntity> result;
               try {
                  statement.bindLong(1, value);
                  int idlocIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idloc");
                  int fkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fk");
                  int mealIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "meal");
                  int t1Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "t1");
                  int t2Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "t2");
                  result = new ArrayList<>();
                  while (statement.step()) {
                     long idloc = statement.getLong(idlocIndex);
                     long fk = statement.getLong(fkIndex);
                     byte meal = (byte)((int)statement.getLong(mealIndex));
                     short t1 = (short)((int)statement.getLong(t1Index));
                     short t2 = (short)((int)statement.getLong(t2Index));
                     result.add(new MealEntity(idloc, fk, meal, t1, t2));
                  }
               } finally {
                  statement.close();
               }
               return result;
            }
            // Sets sync to 64 on the order_dpm row whose idloc is value. The backticks only quote
            // the table name; the rest matches the other updates.
            case 10: {
               SQLiteConnection connection = (SQLiteConnection) argument;
               OrderDao_Impl.Companion companion = OrderDao_Impl.Companion;
               SQLiteStatement statement = connection.prepare("UPDATE `order_dpm` SET sync = 64 WHERE idloc = ?");
               try {
                  statement.bindLong(1, value);
                  statement.step();
               } finally {
                  statement.close();
               }
               return unit;
            }
            // Returns the order_dpm row with the highest idloc for this fk, or null. For example,
            // with rows idloc 5, 9 and 7 under fk 3, value 3 yields the row with idloc 9.
            case 11: {
               SQLiteConnection connection = (SQLiteConnection) argument;
               OrderDao_Impl.Companion companion = OrderDao_Impl.Companion;
               SQLiteStatement statement = connection.prepare("SELECT * FROM `order_dpm` WHERE fk = ? ORDER BY idloc DESC LIMIT 1");
               Object result = null;
               try {
                  statement.bindLong(1, value);
                  int idlocIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idloc");
                  int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                  int fkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fk");
                  int dayIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day");
                  int mealIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "meal");
                  int timeSampleLastIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timeSampleLast");
                  int uidDisposeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uidDispose");
                  int timeDisposeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timeDispose");
                  int numIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "num");
                  int syncIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sync");
                  int sampleNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sampleName");
                  if (statement.step()) {
                     long idloc = statement.getLong(idlocIndex);
                     long id = statement.getLong(idIndex);
                     long fk = statement.getLong(fkIndex);
                     // day is read as an int, while meal, timeSampleLast and num are narrowed
                     // further, to byte or short.
                     int day = (int)statement.getLong(dayIndex);
                     byte meal = (byte)((int)statement.getLong(mealIndex));
                     short timeSampleLast = (short)((int)statement.getLong(timeSampleLastIndex));
                     long uidDispose = statement.getLong(uidDisposeIndex);
                     // timeDispose and uidDispose stay full longs, so unlike timeSampleLast they
                     // are not narrowed.
                     long timeDispose = statement.getLong(timeDisposeIndex);
                     short num = (short)((int)statement.getLong(numIndex));
                     byte sync = (byte)((int)statement.getLong(syncIndex));
                     // sampleName is read without a NULL check, unlike the nullable name columns
                     // in the other tables.
                     String sampleName = statement.getText(sampleNameIndex);
                     result = new OrderEntity(idloc, id, fk, day, meal, timeSampleLast, uidDispose, timeDispose, num, sync, sampleName);
                  }
               } finally {
                  statement.close();
               }
               return result;
            }
            // Same update as case 10, but keyed on the id column instead of idloc, so it reaches
            // rows through the other identifier.
            case 12: {
               SQLiteConnection connection = (SQLiteConnection) argument;
               OrderDao_Impl.Companion companion = OrderDao_Impl.Companion;
               SQLiteStatement statement = connection.prepare("UPDATE `order_dpm` SET sync = 64 WHERE id = ?");
               try {
                  statement.bindLong(1, value);
                  statement.step();
               } finally {
                  statement.close();
               }
               return unit;
            }
            // Lists every order_dpm row for this fk with the newest idloc first, so element 0 is
            // the row that case 11 returns for the same fk.
            case 13: {
               SQLiteConnection connection = (SQLiteConnection) argument;
               OrderDao_Impl.Companion companion = OrderDao_Impl.Companion;
               SQLiteStatement statement = connection.prepare("SELECT * FROM `order_dpm` WHERE fk = ? ORDER BY idloc DESC");
               ArrayList<OrderEntity> result;
               try {
                  statement.bindLong(1, value);
                  int idlocIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idloc");
                  int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                  int fkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fk");
                  int dayIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day");
                  int mealIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "meal");
                  int timeSampleLastIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timeSampleLast");
                  int uidDisposeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uidDispose");
                  int timeDisposeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timeDispose");
                  int numIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "num");
                  int syncIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sync");
                  int sampleNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sampleName");
                  result = new ArrayList<>();
                  while (statement.step()) {
                     long idloc = statement.getLong(idlocIndex);
                     long id = statement.getLong(idIndex);
                     long fk = statement.getLong(fkIndex);
                     int day = (int)statement.getLong(dayIndex);
                     byte meal = (byte)((int)statement.getLong(mealIndex));
                     short timeSampleLast = (short)((int)statement.getLong(timeSampleLastIndex));
                     long uidDispose = statement.getLong(uidDisposeIndex);
                     long timeDispose = statement.getLong(timeDisposeIndex);
                     short num = (short)((int)statement.getLong(numIndex));
                     byte sync = (byte)((int)statement.getLong(syncIndex));
                     String sampleName = statement.getText(sampleNameIndex);
                     result.add(new OrderEntity(idloc, id, fk, day, meal, timeSampleLast, uidDispose, timeDispose, num, sync, sampleName));
                  }
               } finally {
                  statement.close();
               }
               return result;
            }
            // Loads one order_dpm row by idloc, or null when there is none.
            case 14: {
               SQLiteConnection connection = (SQLiteConnection) argument;
               OrderDao_Impl.Companion companion = OrderDao_Impl.Companion;
               SQLiteStatement statement = connection.prepare("SELECT * FROM `order_dpm` WHERE idloc = ?");
               Object result = null;
               try {
                  statement.bindLong(1, value);
                  int idlocIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idloc");
                  int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                  int fkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fk");
                  int dayIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day");
                  int mealIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "meal");
                  int timeSampleLastIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timeSampleLast");
                  int uidDisposeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uidDispose");
                  int timeDisposeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timeDispose");
                  int numIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "num");
                  int syncIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sync");
                  int sampleNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sampleName");
                  if (statement.step()) {
                     long idloc = statement.getLong(idlocIndex);
                     long id = statement.getLong(idIndex);
                     long fk = statement.getLong(fkIndex);
                     int day = (int)statement.getLong(dayIndex);
                     byte meal = (byte)((int)statement.getLong(mealIndex));
                     short timeSampleLast = (short)((int)statement.getLong(timeSampleLastIndex));
                     long uidDispose = statement.getLong(uidDisposeIndex);
                     long timeDispose = statement.getLong(timeDisposeIndex);
                     short num = (short)((int)statement.getLong(numIndex));
                     byte sync = (byte)((int)statement.getLong(syncIndex));
                     String sampleName = statement.getText(sampleNameIndex);
                     result = new OrderEntity(idloc, id, fk, day, meal, timeSampleLast, uidDispose, timeDispose, num, sync, sampleName);
                  }
               } finally {
                  statement.close();
               }
               return result;
            }
            // Same SQL and mapping as case 14.
            case 15: {
               SQLiteConnection connection = (SQLiteConnection) argument;
               OrderDao_Impl.Companion companion = OrderDao_Impl.Companion;
               SQLiteStatement statement = connection.prepare("SELECT * FROM `order_dpm` WHERE idloc = ?");
               Object result = null;
               try {
                  statement.bindLong(1, value);
                  int idlocIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idloc");
                  int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                  int fkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fk");
                  int dayIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day");
                  int mealIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "meal");
                  int timeSampleLastIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timeSampleLast");
                  int uidDisposeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uidDispose");
                  int timeDisposeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timeDispose");
                  int numIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "num");
                  int syncIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sync");
                  int sampleNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sampleName");
                  if (statement.step()) {
                     long idloc = statement.getLong(idlocIndex);
                     long id = statement.getLong(idIndex);
                     long fk = statement.getLong(fkIndex);
                     int day = (int)statement.getLong(dayIndex);
                     byte meal = (byte)((int)statement.getLong(mealIndex));
                     short timeSampleLast = (short)((int)statement.getLong(timeSampleLastIndex));
                     long uidDispose = statement.getLong(uidDisposeIndex);
                     long timeDispose = statement.getLong(timeDisposeIndex);
                     short num = (short)((int)statement.getLong(numIndex));
                     byte sync = (byte)((int)statement.getLong(syncIndex));
                     String sampleName = statement.getText(sampleNameIndex);
                     result = new OrderEntity(idloc, id, fk, day, meal, timeSampleLast, uidDispose, timeDispose, num, sync, sampleName);
                  }
               } finally {
                  statement.close();
               }
               return result;
            }
            // Finds the largest time among the live order_goods rows of every shop in order value,
            // skipping rows whose sync is 16. It returns a Short, or null when there are no such
            // rows.
            case 16: {
               SQLiteConnection connection = (SQLiteConnection) argument;
               OrderGoodsDao_Impl.Companion companion = OrderGoodsDao_Impl.Companion;
               SQLiteStatement statement = connection.prepare(
                  "SELECT MAX(time) FROM order_goods WHERE osid IN (SELECT idloc FROM order_shop WHERE oid = ?) AND sync <> 16"
               );
               try {
                  statement.bindLong(1, value);
                  // An aggregate always yields one row, so the isNull test is what detects an
                  // empty match: MAX over zero rows is NULL, and the branch returns null rather
                  // than 0. A max of 40000 would come back as -25536 after the short narrowing.
                  return statement.step() && !statement.isNull(0) ? Short.valueOf((short)((int)statement.getLong(0))) : null;
               } finally {
                  // The return expression on the line above is evaluated before this close runs,
                  // so column 0 is read while the statement is still open.
                  statement.close();
               }
            }
            // Live order_goods rows of one order_shop.
            case 17:
               return orderGoodsByOrderShop(argument);
            // Removes the order_goods row for good, unlike kind 25, which only sets sync to 16 and
            // leaves the row where kinds 23 and 26 can still find it.
            case 18: {
               SQLiteConnection connection = (SQLiteConnection) argument;
               OrderGoodsDao_Impl.Companion companion = OrderGoodsDao_Impl.Companion;
               SQLiteStatement statement = connection.prepare("DELETE FROM order_goods WHERE idloc = ?");
               try {
                  statement.bindLong(1, value);
                  statement.step();
               } finally {
                  statement.close();
               }
               return unit;
            }
            // Counts the live order_goods rows, those with sync other than 16, across every shop
            // of order value. For example, shops 4 and 7 under order 2 with three and two live
            // goods give 5.
            case 19: {
               SQLiteConnection connection = (SQLiteConnection) argument;
               OrderGoodsDao_Impl.Companion companion = OrderGoodsDao_Impl.Companion;
               SQLiteStatement statement = connection.prepare(
                  "SELECT COUNT(*) FROM order_goods WHERE osid IN (SELECT idloc FROM order_shop WHERE oid = ?) AND sync <> 16"
               );
               int count;
               try {
                  statement.bindLong(1, value);
                  // COUNT always returns one row, so the 0 fallback only applies if step finds
                  // none. The long result is cast to int.
                  count = statement.step() ? (int)statement.getLong(0) : 0;
               } finally {
                  statement.close();
               }
               // The int is autoboxed to Integer, because invoke returns Object.
               return count;
            }
            // Counts the live order_goods rows of a single order_shop, the per-shop form of case
            // 19.
            case 20: {
               SQLiteConnection connection = (SQLiteConnection) argument;
               OrderGoodsDao_Impl.Companion companion = OrderGoodsDao_Impl.Companion;
               SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM order_goods WHERE osid = ? AND sync <> 16");
               int count;
               try {
                  statement.bindLong(1, value);
                  count = statement.step() ? (int)statement.getLong(0) : 0;
               } finally {
                  statement.close();
               }
               // 0 here means the shop has no live rows, or that value names no shop at all; the
               // two cases cannot be told apart.
               return count;
            }
            // order_goods rows of a mainId whose sync is 1.
            case 21:
               return orderGoodsByMainWithSyncOne(argument);
            // Per-shop form of case 16: the latest time among one order_shop's live goods, or null
            // when it has none.
            case 22: {
               SQLiteConnection connection = (SQLiteConnection) argument;
               OrderGoodsDao_Impl.Companion companion = OrderGoodsDao_Impl.Companion;
               SQLiteStatement statement = connection.prepare("SELECT MAX(time) FROM order_goods WHERE osid = ? AND sync <> 16");
               try {
                  statement.bindLong(1, value);
                  return statement.step() && !statement.isNull(0) ? Short.valueOf((short)((int)statement.getLong(0))) : null;
               } finally {
                  statement.close();
               }
            }
            // Returns the id column, not idloc, of the order_goods rows under this mainId that
            // carry sync 16, which is the value kind 25 sets.
            case 23: {
               SQLiteConnection connection = (SQLiteConnection) argument;
               OrderGoodsDao_Impl.Companion companion = OrderGoodsDao_Impl.Companion;
               SQLiteStatement statement = connection.prepare("SELECT id FROM order_goods WHERE mainId = ? AND sync = 16");
               ArrayList<Long> result;
               try {
                  statement.bindLong(1, value);
                  result = new ArrayList<>();
                  while (statement.step()) {
                     // Only id is selected, so it is read from column 0 and boxed into a Long.
                     result.add(Long.valueOf(statement.getLong(0)));
                  }
               } finally {
                  statement.close();
               }
               return result;
            }
            // order_goods rows of a mainId whose sync is 0.
            case 24:
               return orderGoodsByMainWithSyncZero(argument);
            // Marks one order_goods row, located by idloc, with sync 16.
            case 25:
               return setOrderGoodsSync16(argument);
            // One order_goods row by idloc, or null.
            case 26:
               return orderGoodsByIdloc(argument);
            // Distinct non-zero uids across an order's shops.
            case 27:
               return orderGoodsUidsByOrder(argument);
            // Live order_shop rows of an order.
            case 28:
               return orderShopsByOrder(argument);
            // Reached for kind 29 and for every value outside 3 to 28. Returns the order_shop row
            // with this idloc, or null.
            default: {
               SQLiteConnection connection = (SQLiteConnection) argument;
               OrderShopDao_Impl.Companion companion = OrderShopDao_Impl.Companion;
               // No sync filter is applied, so a shop row excluded by kind 28 can still be loaded
               // here by its idloc.
               SQLiteStatement statement = connection.prepare("SELECT * FROM order_shop WHERE idloc = ?");
               Object result = null;
               try {
                  statement.bindLong(1, value);
                  int idlocIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idloc");
                  int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                  int oidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "oid");
                  int sidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sid");
                  int syncIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sync");
                  // Only the first matching row is mapped; result stays null if there is none.
                  if (statement.step()) {
                     long idloc = statement.getLong(idlocIndex);
                     long id = statement.getLong(idIndex);
                     long oid = statement.getLong(oidIndex);
                     long sid = statement.getLong(sidIndex);
                     byte sync = (byte)((int)statement.getLong(syncIndex));
                     result = new OrderShopEntity(idloc, id, oid, sid, sync);
                  }
               } finally {
                  statement.close();
               }
               return result;
            }
         }
      } catch (Throwable thrown) {
         // Catches every throwable, including the ClassCastException from a wrong argument type
         // and the checked exceptions the helpers declare, and rethrows the same object. The throw
         // keyword is only there so the compiler sees that the method ends; sneakyThrow never
         // returns normally.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Generic casts are erased at runtime, so this cast never fails, and the original throwable,
      // checked or not, leaves invoke unwrapped with its own type and stack trace.
      throw (T) thrown;
   }
}
