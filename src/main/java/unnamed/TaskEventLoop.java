/*
 * Base for an event loop that keeps a lazily created FIFO task queue and a use count. Callers pair
 * acquire and release with the same flag. release calls the subclass's shutdown once the count
 * drops to zero or below, provided a non-unconfined acquire has happened.
 */
package unnamed;

public abstract class TaskEventLoop extends Dispatcher {
    public static final int INITIAL_COUNT;
    // Unconfined uses are counted in the upper 32 bits, others in the lower bits.
    public long count;
    public TaskDeque queue;
    public boolean shutdownRequested;

    static {
        INITIAL_COUNT = 0;
    }

    @Override
    public final Dispatcher limitParallelism(int parallelism) {
        ParallelismUtil.check(1);
        return this;
    }

    public final boolean runNextTask() {
        TaskDeque queue = this.queue;
        if (queue != null) {
            // Runs at most one task, on the calling thread. false means the queue has not been
            // created yet or is empty.
            Task task = (Task) (queue.isEmpty() ? null : queue.removeFirst());
            if (task != null) {
                task.run();
                return true;
            }
        }
        return false;
    }

    public final void addTask(Task task) {
        TaskDeque queue = this.queue;
        if (queue == null) {
            queue = new TaskDeque();
            this.queue = queue;
        }
        queue.addLast(task);
    }

    public final void acquire(boolean runUnconfined) {
        // Example: two plain acquires and one unconfined acquire give 4294967298, and a following
        // release(false) leaves 4294967297.
        this.count += runUnconfined ? 4294967296L : 1L;
        if (!runUnconfined) {
            this.shutdownRequested = true;
        }
    }

    public abstract void shutdown();

    public abstract long nextTime();

    public final void release(boolean runUnconfined) {
        long j = this.count;
        long j2 = j - (runUnconfined ? 4294967296L : 1L);
        this.count = j2;
        // shutdownRequested is never cleared in this class, so after any plain acquire, every
        // release that brings the count to zero or below calls shutdown.
        if (j2 <= 0 && this.shutdownRequested) {
            shutdown();
        }
    }
}
