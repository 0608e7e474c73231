/*
 * Closable handle that compiles SQL text into SqliteStatement objects and reports whether it is
 * still open.
 */
package unnamed;

public interface QuerySession extends AutoCloseable {
    SqliteStatement compileQuery(String sql);

    boolean isOpen();
}
