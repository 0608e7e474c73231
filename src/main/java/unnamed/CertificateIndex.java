/*
 * Indexes X.509 certificates by subject name so findIssuer can find a certificate whose subject
 * equals another certificate's issuer name and whose public key verifies that certificate's
 * signature. The constructor groups certificates into insertion-ordered sets, so candidates are
 * tried in the order they were passed and duplicate certificates collapse. Equality and hashing
 * follow the map contents.
 */
package unnamed;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateIndex implements b43 {
   /**
    * Maps each subject X500Principal to a LinkedHashSet of the certificates that have that
    * subject.
    */
   public final LinkedHashMap issuersByPrincipal;

   public CertificateIndex(X509Certificate... certificates) {
      LinkedHashMap map = new LinkedHashMap<>();

      for (X509Certificate certificate : certificates) {
         X500Principal key = certificate.getSubjectX500Principal();
         // A null subject principal fails here with NullPointerException.
         key.getClass();
         Object issuers = map.get(key);
         if (issuers == null) {
            issuers = new LinkedHashSet<>();
            map.put(key, issuers);
         }
         ((Set)issuers).add(certificate);
      }

      this.issuersByPrincipal = map;
   }

   // Returns the first certificate with the issuer's name whose key verifies the signature
   @Override
   public final X509Certificate findIssuer(X509Certificate certificate) {
      X500Principal principal = certificate.getIssuerX500Principal();
      Set set = (Set)this.issuersByPrincipal.get(principal);
      if (set == null) {
         return null;
      }

      for (Object candidate : set) {
         Certificate issuer = (X509Certificate)candidate;

         try {
            certificate.verify(issuer.getPublicKey());
            return (X509Certificate)candidate;
         } catch (Exception e) {
            // Any failed verification moves on to the next candidate; null results when none
            // verifies or when no certificate has that subject.
            continue;
         }
      }

      return null;
   }

   @Override
   public final boolean equals(Object other) {
      return other == this || other instanceof CertificateIndex && pv0.j(((CertificateIndex)other).issuersByPrincipal, this.issuersByPrincipal);
   }

   @Override
   public final int hashCode() {
      return this.issuersByPrincipal.hashCode();
   }
}
