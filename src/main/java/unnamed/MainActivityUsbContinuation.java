/*
 * Continuation for MainActivity.connectPrinter: on resume it stores the result, sets the sign bit
 * of label and calls connectPrinter again, passing itself and null for the other two arguments.
 */
package unnamed;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.vellerix.sample.MainActivity;

public final class MainActivityUsbContinuation extends BaseContinuation {

    public UsbDevice usbDevice;
    public Direction scope;
    public UsbManager usbManager;
    public MutableValue flow;
    public final MainActivity activity;
    public int label;
    public Object result;

    public MainActivityUsbContinuation(MainActivity activity, BaseContinuation completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing with Integer.MIN_VALUE leaves the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return MainActivity.connectPrinter(this.activity, null, null, this);
    }
}
