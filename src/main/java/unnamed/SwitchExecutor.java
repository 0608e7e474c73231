/*
 * Executor whose mode chooses the target: mode 0 hands each command to the executor held in
 * Singleton's store, and any other mode runs the command at once on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SwitchExecutor implements Executor {
    public final int mode;

    public SwitchExecutor(int i) {
        this.mode = i;
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.mode) {
            case 0:
                Singleton.getInstance().store.instance.execute(command);
                return;
            default:
                command.run();
                return;
        }
    }
}
