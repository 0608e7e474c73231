/*
 * Delivers an AsyncResult in one of two ways, chosen by kind. Kind 0 hands it to a Receiver
 * target, and any other kind passes it to every callback queued under a String key in
 * PendingRequests.
 */
package unnamed;

import java.util.ArrayList;

public final class ResultCallback implements Callback {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object result) {
        switch (kind) {
            case 0: {
                AsyncResult asyncResult = (AsyncResult) result;
                AsyncResult ar = asyncResult;
                if (ar == null) {
                    // A null result is replaced by AsyncResult(-3), so the receiver always gets an
                    // object.
                    ar = new AsyncResult(-3);
                }
                
                Receiver receiver = (Receiver) target;
                receiver.deliver(ar);
                
                return;
            }
            default: {
                AsyncResult asyncResult = (AsyncResult) result;
                
                ArrayList<Callback> callbacks;
                synchronized (PendingRequests.LOCK) {
                    callbacks = (ArrayList<Callback>) PendingRequests.PENDING.get((String) target);
                    if (callbacks == null) return;
                    // The list is removed while the lock is held, so only one delivery per key
                    // reaches the callbacks; a later delivery finds null and returns.
                    PendingRequests.PENDING.remove((String) target);
                }
                // The callbacks run after the lock is released, each with the same result, which
                // may be null.
                for (int i = 0; i < callbacks.size(); i++) {
                    callbacks.get(i).accept(asyncResult);
                }
                
                return;
            }
        }
    }
}
