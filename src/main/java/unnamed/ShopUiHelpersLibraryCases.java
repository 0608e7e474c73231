package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.text.Spanned;
import android.util.Log;

import com.vellerix.sample.model.bean.GoodsBean;
import com.vellerix.sample.model.bean.MainBean;
import com.vellerix.sample.model.bean.ShopBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * The library internals (heaps, collections, files, fonts, vectors, Room table info, rects) that R8
 * merged into ShopUiHelpers beside its shop panel bodies, moved here word for word. Nothing in the app
 * calls them; the file stays out of the build.
 */
public abstract class ShopUiHelpersLibraryCases {
   // Max-heap insert that skips a value already at the top or at the end
   public static final void pushHeap(zn1 heap, int value) {
      // Only the root and the last slot are compared, so an equal value stored deeper in the heap
      // is still inserted a second time.
      if (heap.b != 0 && (heap.c(0) == value || heap.c(heap.b - 1) == value)) {
         return;
      }

      // The sift-up starts at the old size b, the slot the loop treats as holding the new value,
      // and climbs one parent per pass. Example: a heap [9, 5, 7] given 8 starts at index 3, finds
      // parent 1 holding 5, moves 5 down to slot 3, then stops at parent 0 holding 9, so 8 lands
      // in slot 1.
      int index = heap.b;
      heap.a(value);
      int parent;
      for (; index > 0; index = parent) {
         // Parent of a slot in a zero-based array heap, the same as (index - 1) / 2 for index > 0:
         // index 1 or 2 gives 0, and index 3 or 4 gives 1.
         parent = (index + 1 >>> 1) - 1;
         int parentValue = heap.c(parent);
         // Stopping on equality leaves a new value that ties with its parent below that parent,
         // which keeps the loop from moving equal values around.
         if (value <= parentValue) {
            break;
         }

         // The parent value moves down into the hole rather than being swapped, and value is
         // written once, at its final slot, after the loop.
         heap.e(index, parentValue);
      }

      heap.e(index, value);
   }

   public static final Collection mergeCollections(Collection collection, Collection elements) {
      // A null elements throws here. An empty elements returns collection as is, even when that is
      // null.
      elements.getClass();
      if (elements.isEmpty()) {
         return collection;
      }

      if (collection == null) {
         // elements itself is returned, not a copy, so later merges into the result may change it.
         return elements;
      }

      // A LinkedHashSet argument is changed in place. Any other collection is copied into a new
      // LinkedHashSet, which drops duplicates and keeps first-seen order.
      if (collection instanceof LinkedHashSet) {
         ((LinkedHashSet) collection).addAll(elements);
         return collection;
      }

      // Example: an ArrayList [1, 2] merged with [2, 3] gives a new LinkedHashSet [1, 2, 3], and
      // the caller's list is not changed.
      AbstractCollection merged = new LinkedHashSet<>(collection);
      merged.addAll(elements);
      return merged;
   }

   /**
    * Returns true only once the stream reports end-of-stream, and false on any IOException from
    * opening, reading or writing.
    */
   public static boolean copyStreamToFile(File file, InputStream stream) {
      // The previous thread policy is saved and put back in finally, so disk writes are allowed
      // only during this copy.
      StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskWrites();
      FileOutputStream output = null;
      try {
         // false truncates an existing file. The input stream is never closed here, so the caller
         // keeps it.
         output = new FileOutputStream(file, false);
         // Only the read count is written each pass, because the last read may fill just part of
         // the 1024-byte buffer.
         byte[] buffer = new byte[1024];
         int read;
         while ((read = stream.read(buffer)) != -1) {
            output.write(buffer, 0, read);
         }

         // The return value is fixed before finally runs, so a failure while closing output is
         // swallowed and true is still returned.
         return true;
      } catch (IOException e) {
         Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
         // The target file is not deleted here, so after a failed copy it may hold partial
         // contents.
         return false;
      } finally {
         if (output != null) {
            try {
               output.close();
            } catch (IOException ignored) {
            }
         }

         StrictMode.setThreadPolicy(policy);
      }
   }

   public static final void addGroupChildren(do0 target, v83 group) {
      // Children are visited in list order, and each converted child goes into target at the same
      // index it holds in group.v.
      List children = group.v;
      int size = children.size();
      for (int i = 0; i < size; i++) {
         x83 child = (x83) children.get(i);
         // Children that are neither z83 nor v83 are skipped, and their index i is not passed to
         // target.e.
         if (child instanceof z83) {
            // Every field is copied from pathNode onto a new ly1, and c() is called after each
            // assignment, so the order of the copies is kept as it stands.
            ly1 pathComponent = new ly1();
            z83 pathNode = (z83) child;
            pathComponent.d = pathNode.n;
            pathComponent.n = true;
            pathComponent.c();
            int fillType = pathNode.o;
            // A fill type of 1 selects EVEN_ODD. Every other value, including 0, selects WINDING.
            pathComponent.s.a.setFillType(fillType == 1 ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);
            pathComponent.c();
            pathComponent.c();
            pathComponent.b = pathNode.p;
            pathComponent.c();
            pathComponent.c = pathNode.q;
            pathComponent.c();
            pathComponent.g = pathNode.r;
            pathComponent.c();
            pathComponent.e = pathNode.s;
            pathComponent.c();
            pathComponent.f = pathNode.t;
            pathComponent.o = true;
            pathComponent.c();
            pathComponent.h = pathNode.u;
            pathComponent.o = true;
            pathComponent.c();
            pathComponent.i = pathNode.v;
            pathComponent.o = true;
            pathComponent.c();
            pathComponent.j = pathNode.w;
            pathComponent.o = true;
            pathComponent.c();
            pathComponent.k = pathNode.x;
            pathComponent.p = true;
            pathComponent.c();
            pathComponent.l = pathNode.y;
            pathComponent.p = true;
            pathComponent.c();
            pathComponent.m = pathNode.z;
            pathComponent.p = true;
            pathComponent.c();
            target.e(i, pathComponent);
         } else if (child instanceof v83) {
            // The v83 fields are copied onto a new do0 in the same way, with s set to true before
            // each c() call except the first and last.
            do0 groupComponent = new do0();
            v83 groupNode = (v83) child;
            groupComponent.k = groupNode.m;
            groupComponent.c();
            groupComponent.l = groupNode.n;
            groupComponent.s = true;
            groupComponent.c();
            groupComponent.o = groupNode.q;
            groupComponent.s = true;
            groupComponent.c();
            groupComponent.p = groupNode.r;
            groupComponent.s = true;
            groupComponent.c();
            groupComponent.q = groupNode.s;
            groupComponent.s = true;
            groupComponent.c();
            groupComponent.r = groupNode.t;
            groupComponent.s = true;
            groupComponent.c();
            groupComponent.m = groupNode.o;
            groupComponent.s = true;
            groupComponent.c();
            groupComponent.n = groupNode.p;
            groupComponent.s = true;
            groupComponent.c();
            groupComponent.f = groupNode.u;
            groupComponent.g = true;
            groupComponent.c();
            // Nested groups are filled depth-first before the group is placed into target at index
            // i.
            addGroupChildren(groupComponent, groupNode);
            target.e(i, groupComponent);
         }
      }
   }

   /**
    * Turns each byte into printable text using backslash escapes. Example: the bytes 'a', 10 and
    * -56 give a\n\310.
    */
   public static String escapeBytes(ul input) {
      // The capacity is only a starting size, since every escaped byte adds two to four
      // characters.
      StringBuilder builder = new StringBuilder(input.size());

      for (int i = 0; i < input.size(); ++i) {
         byte value = input.b(i);
         // The byte values 34, 39 and 92 are the double quote, the single quote and the backslash.
         // Each is escaped here before the printable-range check would let it through unchanged.
         if (value != 34) {
            if (value != 39) {
               if (value != 92) {
                  // Bytes 7 to 13 get short letter escapes. Byte 0 and the other control bytes
                  // reach the default branch.
                  switch (value) {
                     case 7:
                        builder.append("\\a");
                        break;
                     case 8:
                        builder.append("\\b");
                        break;
                     case 9:
                        builder.append("\\t");
                        break;
                     case 10:
                        builder.append("\\n");
                        break;
                     case 11:
                        builder.append("\\v");
                        break;
                     case 12:
                        builder.append("\\f");
                        break;
                     case 13:
                        builder.append("\\r");
                        break;
                     default:
                        // Java bytes are signed, so every byte at 128 or above arrives negative
                        // and falls into the octal branch with the control bytes.
                        if (value >= 32 && value <= 126) {
                           // The cast to char is safe here, since this branch only admits values
                           // from 32 to 126.
                           builder.append((char) value);
                        } else {
                           // Octal escape
                           builder.append('\\');
                           // The three digits are the low byte split as 2 + 3 + 3 bits. A byte of
                           // 0xC8 (-56) becomes "\310", since 200 in octal is 310. The mask on the
                           // first digit removes the sign extension that >>> brings in.
                           builder.append((char) ((value >>> 6 & 3) + 48));
                           builder.append((char) ((value >>> 3 & 7) + 48));
                           builder.append((char) ((value & 7) + 48));
                        }
                  }
               } else {
                  builder.append("\\\\");
               }
            } else {
               builder.append("\\'");
            }
         } else {
            builder.append("\\\"");
         }
      }

      return builder.toString();
   }

   /**
    * Returns a new empty file in the cache directory, or null. The caller owns the file and any
    * later deletion.
    */
   public static File createTempFontFile(Context context) {
      File cacheDir = context.getCacheDir();
      if (cacheDir == null) {
         return null;
      }

      // The process id and thread id in the name keep simultaneous callers apart. The loop then
      // tries suffixes 0 to 99.
      String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
      // Example: with pid 1234 and tid 5678, the names tried are .font1234-5678-0, then
      // .font1234-5678-1, up to .font1234-5678-99.
      for (int i = 0; i < 100; ++i) {
         File file = new File(cacheDir, prefix + i);
         try {
            // createNewFile returns false when the name exists. That, or an IOException, moves on
            // to the next suffix. null means there was no cache dir or all 100 names failed.
            if (file.createNewFile()) {
               return file;
            }
         } catch (IOException ignored) {
         }
      }

      return null;
   }

   /**
    * Starting at -1 rather than 0 lets a span that begins at offset 0 count, since
    * nextSpanTransition only reports transitions after start.
    */
   public static final boolean hasSpanOfType(Spanned spanned, Class type) {
      // nextSpanTransition returns spanned.length() when no span of the type starts or ends in
      // range. Any other result means at least one such span is present.
      return spanned.nextSpanTransition(-1, spanned.length(), type) != spanned.length();
   }

   /**
    * Blends two do2 values by the same fraction. a goes through un.D, while each offset half and
    * the blur value c go through pv0.J.
    */
   public static final do2 lerpShapeData(do2 start, do2 stop, float fraction) {
      Object companion = do2.d;
      long color = un.D(start.a, stop.a, fraction);
      long startOffset = start.b;
      long stopOffset = stop.b;
      // Each offset holds x as float bits in the high 32 bits and y in the low 32 bits. The halves
      // are unpacked, blended with the same fraction, and packed again.
      float x = pv0.J(Float.intBitsToFloat((int) (startOffset >> 32)), Float.intBitsToFloat((int) (stopOffset >> 32)), fraction);
      float y = pv0.J(Float.intBitsToFloat((int) (startOffset & 0xffffffffL)),
            Float.intBitsToFloat((int) (stopOffset & 0xffffffffL)), fraction);
      // Masking y's bits stops a negative int from sign-extending over x. Without it, y = -1.0
      // (0xBF800000) would set the whole high half to ones.
      long offset = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
      float blur = pv0.J(start.c, stop.c, fraction);
      return new do2(color, offset, blur);
   }

   public static final fq2 filterValidItems(ArrayList list) {
      fq2 result = new fq2();
      for (Object item : list) {
         // Each item is cast to uj1 before the check, so a non-null item of any other type throws
         // ClassCastException.
         uj1 value = (uj1) item;
         // Both nulls and the tj1.b value are dropped. The remaining items keep their order.
         if (value != null && value != tj1.b) {
            result.add(item);
         }
      }

      return result;
   }

   /**
    * Returns a read-only mapping of the whole content behind uri, or null. Null comes back when
    * the resolver gives no descriptor or any IOException occurs, and a missing file counts, since
    * FileNotFoundException is an IOException.
    */
   public static MappedByteBuffer mapFontFile(Context context, Uri uri) {
      ContentResolver contentResolver = context.getContentResolver();
      try (ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r", null)) {
         if (descriptor == null) {
            return null;
         }

         // A mapped buffer stays valid after its channel and descriptor are closed, so both try
         // blocks may release them before the buffer is used.
         try (FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
            FileChannel channel = stream.getChannel();
            long size = channel.size();
            // The mapping covers bytes 0 through size, so an empty file gives a buffer with zero
            // remaining bytes.
            return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
         }
      } catch (IOException e) {
         return null;
      }
   }

   public static dw2 readTableSchema(xg2 db, String tableName) {
      db.getClass();
      // Zero rows from table_info leave columns as cc0.m, the result for a table SQLite does not
      // know.
      zg2 columnsStatement = db.l0("PRAGMA table_info(`" + tableName + "`)");
      Map columns;
      Throwable columnsFailure = null;
      try {
         if (!columnsStatement.a0()) {
            columns = cc0.m;
         } else {
            int nameColumn = o22.e(columnsStatement, "name");
            int typeColumn = o22.e(columnsStatement, "type");
            int notNullColumn = o22.e(columnsStatement, "notnull");
            int primaryKeyColumn = o22.e(columnsStatement, "pk");
            int defaultValueColumn = o22.e(columnsStatement, "dflt_value");
            li1 columnMap = new li1();
            do {
               String name = columnsStatement.m(nameColumn);
               String type = columnsStatement.m(typeColumn);
               // notnull is 0 or 1 in table_info, so any nonzero value means the column rejects
               // NULL.
               boolean notNull = columnsStatement.getLong(notNullColumn) != 0L;
               // pk is 0 for columns outside the primary key, and otherwise the column's 1-based
               // position within the key.
               int primaryKeyPosition = (int) columnsStatement.getLong(primaryKeyColumn);
               // A SQL NULL default is kept as Java null, which is not the same as a default
               // written as the text NULL.
               String defaultValue = columnsStatement.isNull(defaultValueColumn) ? null : columnsStatement.m(defaultValueColumn);
               // Entries are keyed by column name, so if a name appeared twice, the later row
               // would replace the earlier one.
               columnMap.put(name, new aw2(name, type, primaryKeyPosition, 2, defaultValue, notNull));
            } while (columnsStatement.a0());
            columns = columnMap.b();
         }
      } catch (Throwable e) {
         columnsFailure = e;
         throw e;
      } finally {
         // The statement is finished in finally whether reading succeeded or not. The caught
         // failure is passed along and then rethrown.
         g63.q(columnsStatement, columnsFailure);
      }

      zg2 foreignKeyStatement = db.l0("PRAGMA foreign_key_list(`" + tableName + "`)");
      vn2 foreignKeys;
      Throwable foreignKeyFailure = null;
      try {
         int idColumn = o22.e(foreignKeyStatement, "id");
         int seqColumn = o22.e(foreignKeyStatement, "seq");
         int tableColumn = o22.e(foreignKeyStatement, "table");
         int onDeleteColumn = o22.e(foreignKeyStatement, "on_delete");
         int onUpdateColumn = o22.e(foreignKeyStatement, "on_update");
         // The column rows are read in a first pass, and reset rewinds the statement so the loop
         // below can read the same rows again.
         Iterable keyColumns = q42.s(foreignKeyStatement);
         foreignKeyStatement.reset();
         vn2 foreignKeyList = new vn2();
         while (foreignKeyStatement.a0()) {
            // A multi-column foreign key has one row per column. Only the seq 0 row adds an entry,
            // and its columns are gathered from keyColumns by matching id.
            if (foreignKeyStatement.getLong(seqColumn) != 0L) {
               continue;
            }

            // id is shared by all rows of one foreign key, which lets matching pick out that key's
            // columns from keyColumns.
            int id = (int) foreignKeyStatement.getLong(idColumn);
            ArrayList fromColumns = new ArrayList<>();
            ArrayList toColumns = new ArrayList<>();
            ArrayList matching = new ArrayList<>();
            for (Object item : keyColumns) {
               if (((xj0) item).m == id) {
                  matching.add(item);
               }
            }

            // fromColumns and toColumns follow the order of keyColumns, so the two lists stay
            // pairwise aligned.
            for (Object item : matching) {
               xj0 keyColumn = (xj0) item;
               fromColumns.add(keyColumn.o);
               toColumns.add(keyColumn.p);
            }

            foreignKeyList.add(new bw2(foreignKeyStatement.m(tableColumn), foreignKeyStatement.m(onDeleteColumn),
                  foreignKeyStatement.m(onUpdateColumn), fromColumns, toColumns));
         }

         foreignKeys = a52.h(foreignKeyList);
      } catch (Throwable e) {
         foreignKeyFailure = e;
         throw e;
      } finally {
         g63.q(foreignKeyStatement, foreignKeyFailure);
      }

      zg2 indexStatement = db.l0("PRAGMA index_list(`" + tableName + "`)");
      // indices starts as null and stays null unless the three index_list columns are found and
      // every index is read.
      vn2 indices = null;
      Throwable indexFailure = null;
      try {
         int nameColumn = o22.e(indexStatement, "name");
         int originColumn = o22.e(indexStatement, "origin");
         int uniqueColumn = o22.e(indexStatement, "unique");
         // If the result lacks any of these three columns, indices stays null rather than empty.
         if (nameColumn != -1 && originColumn != -1 && uniqueColumn != -1) {
            vn2 indexList = new vn2();
            while (indexStatement.a0()) {
               // Only indexes whose origin is "c", the ones made by CREATE INDEX, are kept. Those
               // from UNIQUE or PRIMARY KEY constraints are skipped.
               if (!"c".equals(indexStatement.m(originColumn))) {
                  continue;
               }

               // unique is passed as true only when the column holds exactly 1.
               cw2 index = q42.t(db, indexStatement.m(nameColumn), indexStatement.getLong(uniqueColumn) == 1L);
               // An unreadable index makes the whole index list unknown
               if (index == null) {
                  indexList = null;
                  break;
               }

               indexList.add(index);
            }

            if (indexList != null) {
               indices = a52.h(indexList);
            }
         }
      } catch (Throwable e) {
         indexFailure = e;
         throw e;
      } finally {
         g63.q(indexStatement, indexFailure);
      }

      // columns and foreignKeys are always set here, while indices may be null.
      return new dw2(tableName, columns, foreignKeys, indices);
   }

   public static final y83 rememberVectorPainter(or0 imageVector, im0 composer) {
      s40 density = (s40) composer.j(jw.h);
      float key = imageVector.j;
      float densityValue = density.b();
      long keyBits = Float.floatToRawIntBits(key);
      // Density bits go in the low 32 bits and imageVector.j bits in the high 32 bits. A change to
      // either one produces a new key and a new painter.
      boolean changed = composer.e(Float.floatToRawIntBits(densityValue) & 0xffffffffL | keyBits << 32);
      Object painter = composer.P();
      if (changed || painter == tv.a) {
         do0 root = new do0();
         // The node tree is built fresh for each new painter. When neither density nor
         // imageVector.j changes, the painter stored in the slot is returned unchanged.
         addGroupChildren(root, imageVector.f);
         float defaultWidth = imageVector.b;
         float defaultHeight = imageVector.c;
         float widthPx = density.x(defaultWidth);
         float heightPx = density.x(defaultHeight);
         // Width in pixels goes in the high 32 bits and height in the low 32 bits, the same layout
         // used for viewportSize below.
         long defaultSize = (long) Float.floatToRawIntBits(widthPx) << 32 | Float.floatToRawIntBits(heightPx) & 0xffffffffL;
         float viewportWidth = imageVector.d;
         float viewportHeight = imageVector.e;
         // A NaN viewport dimension falls back to the matching half of defaultSize, so width and
         // height are resolved independently.
         float resolvedWidth = Float.isNaN(viewportWidth) ? Float.intBitsToFloat((int) (defaultSize >> 32)) : viewportWidth;
         float resolvedHeight = Float.isNaN(viewportHeight) ? Float.intBitsToFloat((int) (defaultSize & 0xffffffffL)) : viewportHeight;
         long viewportSize = (long) Float.floatToRawIntBits(resolvedWidth) << 32 | 0xffffffffL & Float.floatToRawIntBits(resolvedHeight);
         y83 vectorPainter = new y83(root);
         String name = imageVector.a;
         long tintColor = imageVector.g;
         int tintBlendMode = imageVector.h;
         // A tintColor equal to 16L gives no filter. Any other value builds an oi from
         // tintBlendMode and tintColor.
         oi tintFilter = tintColor != 16L ? new oi(tintBlendMode, tintColor) : null;
         boolean autoMirror = imageVector.i;
         np2 size = new np2(defaultSize);
         vectorPainter.e.setValue(size);
         vectorPainter.f.setValue(autoMirror);
         s83 vector = vectorPainter.g;
         vector.g.setValue(tintFilter);
         vector.i.setValue(new np2(viewportSize));
         vector.c = name;
         composer.k0(vectorPainter);
         painter = vectorPainter;
      }

      return (y83) painter;
   }

   // Removes every occurrence of the top value and returns it
   public static final int popHeap(zn1 heap) {
      int initialSize = heap.b;
      int top = heap.c(0);
      // The loop repeats while the root still equals the first top, so every copy of the largest
      // value is removed and it is returned once.
      while (heap.b != 0 && heap.c(0) == top) {
         int count = heap.b;
         if (count == 0) {
            throw new NoSuchElementException("IntList is empty.");
         }

         int[] values = heap.a;
         count--;
         // The last element overwrites the root, and d then shrinks the size by one, dropping the
         // copy left in the old last slot.
         heap.e(0, values[count]);
         heap.d(heap.b - 1);
         int newSize = heap.b;
         // Slots below half are the only ones with at least a left child. With newSize 5, half is
         // 2, and slots 0 and 1 have children 1–2 and 3–4.
         int half = newSize >>> 1;
         int index = 0;
         while (index < half) {
            int current = heap.c(index);
            // Children of index are at 2 * index + 1 and 2 * index + 2. Index 0 gives left 1 and
            // right 2.
            int right = (index + 1) * 2;
            int left = right - 1;
            int leftValue = heap.c(left);
            if (right < newSize) {
               int rightValue = heap.c(right);
               // The right child is preferred only when strictly larger, so equal children always
               // send the value down the left side.
               if (rightValue > leftValue) {
                  if (rightValue > current) {
                     heap.e(index, rightValue);
                     heap.e(right, current);
                     index = right;
                     continue;
                  }

                  // Here left < right <= current, so neither child beats current and the heap
                  // order already holds.
                  break;
               }
            }

            // This is reached when there is no right child, or the right child is not larger than
            // the left.
            if (leftValue <= current) {
               break;
            }

            heap.e(index, leftValue);
            heap.e(left, current);
            index = left;
         }
      }

      return top;
   }

   public static final Rect toAndroidRect(ku0 rect) {
      // The four ku0 fields go to the Rect constructor in the order left, top, right, bottom.
      return new Rect(rect.a, rect.b, rect.c, rect.d);
   }

   public static final RectF toAndroidRectF(qa2 rect) {
      return new RectF(rect.a, rect.b, rect.c, rect.d);
   }

   public static final qa2 toComposeRect(RectF rect) {
      // The field order matches toAndroidRectF, so converting a qa2 to RectF and back gives the
      // same four values.
      return new qa2(rect.left, rect.top, rect.right, rect.bottom);
   }
}
