/*
 * Hides a chain of LockFreeTaskQueue segments behind one atomically swapped reference. Each
 * operation works on the current segment. When that segment can no longer serve the call, the
 * operation moves the reference to the segment's next and retries, so callers see a single queue.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeQueueHolder {
    public static final AtomicReferenceFieldUpdater CUR_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueueHolder.class, Object.class, "_cur$volatile");
    private volatile Object _cur$volatile = new LockFreeTaskQueue(8, false);

    public final boolean addLast(Runnable runnable) {
        while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = CUR_UPDATER;
            // A result of 0 means the runnable was added and 2 means it was refused. A result of 1
            // moves on to the next segment, and any other value retries with a fresh read.
            LockFreeTaskQueue lockFreeTaskQueue = (LockFreeTaskQueue) atomicReferenceFieldUpdater.get(this);
            int result = lockFreeTaskQueue.addLast(runnable);
            if (result == 0) {
                return true;
            }
            if (result != 1) {
                if (result != 2) {
                    continue;
                } else {
                    return false;
                }
            } else {
                LockFreeTaskQueue nextQueue = lockFreeTaskQueue.next();
                // The empty loop ends once this thread swaps in the next segment or sees that
                // another thread has already moved the reference, so no thread overwrites a newer
                // segment.
                while (!atomicReferenceFieldUpdater.compareAndSet(this, lockFreeTaskQueue, nextQueue) && atomicReferenceFieldUpdater.get(this) == lockFreeTaskQueue) {
                }
            }
        }
    }

    public final void close() {
        while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = CUR_UPDATER;
            LockFreeTaskQueue lockFreeTaskQueue = (LockFreeTaskQueue) atomicReferenceFieldUpdater.get(this);
            // Returns once the current segment accepts the close. Otherwise it moves to the next
            // segment and tries again.
            if (lockFreeTaskQueue.close()) {
                return;
            }
            LockFreeTaskQueue nextQueue = lockFreeTaskQueue.next();
            while (!atomicReferenceFieldUpdater.compareAndSet(this, lockFreeTaskQueue, nextQueue) && atomicReferenceFieldUpdater.get(this) == lockFreeTaskQueue) {
            }
        }
    }

    public final int size() {
        LockFreeTaskQueue lockFreeTaskQueue = (LockFreeTaskQueue) CUR_UPDATER.get(this);
        long state = LockFreeTaskQueue.STATE_UPDATER.get(lockFreeTaskQueue);
        // tail index sits in bits 30..59 and head index in bits 0..29 of the state word
        return (((int) ((1152921503533105152L & state) >> 30)) - ((int) (1073741823L & state))) & ((int) 1073741823);
    }

    public final Object removeFirstOrNull() {
        while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = CUR_UPDATER;
            LockFreeTaskQueue lockFreeTaskQueue = (LockFreeTaskQueue) atomicReferenceFieldUpdater.get(this);
            Object element = lockFreeTaskQueue.removeFirstOrNull();
            // Any result other than REMOVE_FROZEN, null included, goes back to the caller. Only
            // the frozen marker causes a move to the next segment.
            if (element != LockFreeTaskQueue.REMOVE_FROZEN) {
                return element;
            }
            LockFreeTaskQueue nextQueue = lockFreeTaskQueue.next();
            while (!atomicReferenceFieldUpdater.compareAndSet(this, lockFreeTaskQueue, nextQueue) && atomicReferenceFieldUpdater.get(this) == lockFreeTaskQueue) {
            }
        }
    }
}
