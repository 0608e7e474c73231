/*
 * Pairs a file with a flag that records whether close has been called.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class ClosableFile implements CloseableResource {
    public final File file;
    public final AtomicBoolean closed;

    public ClosableFile(File file) {
        this.file = file;
        this.closed = new AtomicBoolean(false);
    }

    @Override
    public final void close() {
        // Only sets the flag and never touches the file, and later calls leave the flag true.
        this.closed.set(true);
    }
}
