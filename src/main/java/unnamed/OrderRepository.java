/*
 * Gives access to a Room AppDatabase, three order DAOs and an ApiRepository, each created lazily
 * through a vv2 holder, and saves orders and captured images. saveOrder passes a SaveOrderTask to
 * CoroutineCalls.withContextCompat. saveBitmap writes a JPEG into a folder on external storage and
 * returns the file's absolute path. The database and DAO holders are all built from
 * OrderRepositoryLazy, told apart by a tag from 0 to 3.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.vellerix.sample.model.bean.OrderBean;
import com.vellerix.sample.model.room.AppDatabase;
import com.vellerix.sample.model.room.OrderDao;
import com.vellerix.sample.model.room.OrderGoodsDao;
import com.vellerix.sample.model.room.OrderShopDao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;

public final class OrderRepository {
   public final Context context;
   public final vv2 database$delegate;
   public final vv2 orderDao$delegate;
   public final vv2 orderShopDao$delegate;
   public final vv2 orderGoodsDao$delegate;
   /**
    * The uploader holder builds an ApiRepository with tag 18 the first time getUploader asks for
    * it.
    */
   public final vv2 uploader$delegate = new vv2(() -> new ApiRepository(18));

   public OrderRepository(Context context) {
      // A null context fails here with NullPointerException before it is stored.
      context.getClass();
      this.context = context;
      // Judging by the getter that reads each field, tag 0 builds the database, 1 the order DAO, 2
      // the shop DAO and 3 the goods DAO.
      OrderRepositoryLazy initializer = new OrderRepositoryLazy(this, 0);
      this.database$delegate = new vv2(initializer);
      initializer = new OrderRepositoryLazy(this, 1);
      this.orderDao$delegate = new vv2(initializer);
      initializer = new OrderRepositoryLazy(this, 2);
      this.orderShopDao$delegate = new vv2(initializer);
      initializer = new OrderRepositoryLazy(this, 3);
      this.orderGoodsDao$delegate = new vv2(initializer);
      new LinkedHashMap<>();
   }

   /**
    * The static forms take the repository as an argument; the instance getters below just forward
    * to them.
    */
   public static final OrderDao getOrderDao(OrderRepository repository) {
      return (OrderDao)repository.orderDao$delegate.getValue();
   }

   public static final OrderGoodsDao getOrderGoodsDao(OrderRepository repository) {
      return (OrderGoodsDao)repository.orderGoodsDao$delegate.getValue();
   }

   public static final OrderShopDao getOrderShopDao(OrderRepository repository) {
      return (OrderShopDao)repository.orderShopDao$delegate.getValue();
   }

   public final OrderDao getOrderDao() {
      return getOrderDao(this);
   }

   public final OrderGoodsDao getOrderGoodsDao() {
      return getOrderGoodsDao(this);
   }

   public final OrderShopDao getOrderShopDao() {
      return getOrderShopDao(this);
   }

   /** The shop server's services the uploads go through. */
   public final ApiRepository getUploader() {
      return (ApiRepository)this.uploader$delegate.getValue();
   }

   public final AppDatabase getDatabase() {
      return (AppDatabase)this.database$delegate.getValue();
   }

   public final Object saveOrder(OrderBean order, Continuation continuation) {
      CoroutineDispatcher dispatcher = Dispatchers.getDefault();
      // The save runs on Dispatchers.IO. COROUTINE_SUSPENDED is passed through so the caller suspends;
      // otherwise Unit.INSTANCE is returned.
      Object result = CoroutineCalls.withContextCompat(Dispatchers.getIO(), new SaveOrderTask(order, this, null), continuation);
      if (result == b00.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   public final String saveBitmap(Bitmap bitmap, int type, byte id, long timestamp) throws IOException {
      this.context.getClass();
      // Images go to a BbgSample folder at the external storage root. If the folder cannot be
      // created, the FileOutputStream constructor below throws FileNotFoundException, which is an
      // IOException.
      File dir = new File(Environment.getExternalStorageDirectory(), "BbgSample");
      if (!dir.exists()) {
         dir.mkdirs();
      }

      // An empty .nomedia file makes the Android media scanner skip this folder, so the images
      // stay out of gallery apps.
      File nomedia = new File(dir, ".nomedia");
      if (!nomedia.exists()) {
         nomedia.createNewFile();
      }

      // Example: type 2, id 7 and timestamp 1000 give 2_7_1000.jpg. The byte id is widened with
      // its sign, so an id of -1 appears as -1.
      File imageFile = new File(dir, type + "_" + (int)id + "_" + timestamp + ".jpg");
      FileOutputStream fos = new FileOutputStream(imageFile);

      try {
         // Encodes the bitmap as JPEG at quality 90 straight into the file stream.
         bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
      } catch (Throwable e) {
         // Close the stream with the failure attached, then rethrow it
         try {
            throw e;
         } finally {
            g63.r(fos, e);
         }
      }
      // On success the stream is closed here; the catch block above closes it on failure.
      fos.close();

      String path = imageFile.getAbsolutePath();
      path.getClass();
      return path;
   }
}
