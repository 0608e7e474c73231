/*
 * Declares read access to a square flag, a ratio and an offset.
 */
package unnamed;

public interface SizeProvider {
    boolean isSquare();
    float getRatio();
    float getOffset();
}
