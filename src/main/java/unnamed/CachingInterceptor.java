/*
 * Wraps a delegate and remembers only its most recent result. readCached returns that result when
 * both long keys compare equal through nu0.a and the source is the same instance; otherwise it
 * calls the delegate and overwrites all four cached fields. The bounds argument is never compared,
 * so a call that differs only in bounds gets the earlier result, and inputs that keep alternating
 * miss every time.
 */
package unnamed;

public final class CachingInterceptor implements w22 {
   public nu0 lastKey1;
   public y41 lastSource;
   public nu0 lastKey2;
   public gu0 lastValue;
   public final hi1 delegate;

   public CachingInterceptor(hi1 delegate) {
      this.delegate = delegate;
   }

   // Reuses the last result while the inputs are unchanged
   @Override
   public final long readCached(ku0 bounds, long key1, y41 source, long key2) {
      gu0 cached = this.lastValue;
      if (cached != null) {
         nu0 previousKey1 = this.lastKey1;
         boolean matches;
         if (previousKey1 == null) {
            matches = false;
         } else {
            matches = nu0.a(previousKey1.a, key1);
         }

         if (matches && this.lastSource == source) {
            nu0 previousKey2 = this.lastKey2;
            matches = false;
            if (previousKey2 != null) {
               matches = nu0.a(previousKey2.a, key2);
            }

            if (matches) {
               return cached.a;
            }
         }
      }

      long result = this.delegate.e(bounds, key1, source, key2);
      this.lastKey1 = new nu0(key1);
      this.lastSource = source;
      this.lastKey2 = new nu0(key2);
      this.lastValue = new gu0(result);
      return result;
   }
}
