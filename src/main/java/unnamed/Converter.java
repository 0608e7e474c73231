/*
 * Declares two operations on an Object, one of which also takes a Continuation2.
 */
package unnamed;

public interface Converter {
    Object convert(Continuation2 continuation2, Object obj);

    Object transform(Object obj);
}
