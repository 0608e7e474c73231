/*
 * Receives the USB permission broadcast for one printer device and reports the outcome through
 * result. It unregisters itself on the first matching broadcast, so it handles a single answer.
 * When permission is granted it connects through q42.i and runs a test print through q42.r.
 * Success is only logged, while each failure, and a denial, publishes a message for the user.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.util.Log;

import com.vellerix.sample.MainActivity;

public final class UsbPermissionReceiver extends BroadcastReceiver {
   public final MainActivity activity;
   public final UsbDevice device;
   public final bp1 result;

   public UsbPermissionReceiver(MainActivity activity, UsbDevice device, bp1 result) {
      super();
      this.activity = activity;
      this.device = device;
      this.result = result;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      context.getClass();
      intent.getClass();
      // Broadcasts with any other action are ignored, and the receiver stays registered.
      if (pv0.j(intent.getAction(), "com.vellerix.sample.USB_PERMISSION")) {
         this.activity.unregisterReceiver(this);
         // A missing permission extra counts as a denial.
         boolean granted = intent.getBooleanExtra("permission", false);
         if (granted) {
            final String TAG = "MainActivity";
            if (q42.i(this.device)) {
               if (q42.r()) {
                  Log.d(TAG, "打印测试成功");
               } else {
                  this.result.setValue("打印测试失败，打印机未出纸");
               }
            } else {
               Log.w(TAG, "打印机连接失败");
               this.result.setValue("打印机连接失败，请检查打印机");
            }
         } else {
            Log.w("MainActivity", "USB权限被拒绝");
            this.result.setValue("打印机USB权限被拒绝，请在系统设置中授权");
         }
      }

   }
}
