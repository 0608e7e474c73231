/*
 * Marker interface that extends d40 and adds no members.
 */
package unnamed;

public interface CertificateLookup extends d40 {
}
