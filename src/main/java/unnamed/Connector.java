/*
 * Single-method interface that builds a j41 from a Format, a name and two SimpleTypes.
 */
package unnamed;

public interface Connector {
   j41 connect(Format format, String name, SimpleType first, SimpleType second);
}
