/*
 * Acts as a one-argument function whose branch is fixed by kind when it is built, with value as
 * its only data. Kind 0 halves a width read from the argument and builds an a7 from it. Kind 1
 * runs the frame callback held by the argument and resumes its continuation with the outcome. Kind
 * 2 stores a km2 at position value. Every other case returns Unit, and any throwable leaves
 * unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.Unit;

/**
 * The library lambdas (Compose cursor handle, frame clock) that R8 merged into OrderQueries beside
 * its query bodies, kept here under their old kinds. Nothing in the app builds these kinds; the
 * file stays out of the build until their library names are joined.
 */
public final class OrderQueriesLibraryCases implements al0 {
   public final int kind;
   /**
    * All three branches use it: it goes to oi in kind 0, to onFrame in kind 1, and it is the
    * position in kind 2.
    */
   public final long value;

   public OrderQueriesLibraryCases(int kind, long value) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final Object invoke(Object argument) {
      try {
         Unit unit = Unit.INSTANCE;
         long value = this.value;
         switch (kind) {
            case 0: {
               cm scope = (cm) argument;
               // the upper 32 bits of the packed size hold the width
               float halfWidth = Float.intBitsToFloat((int)(scope.m.d() >> 32)) / 2.0F;
               x7 built = m6.u(scope, halfWidth);
               // The callback receives value, not halfWidth.
               oi callback = new oi(5, value);
               return scope.a(new a7(halfWidth, built, callback, 0));
            }
            case 1: {
               hk awaiter = (hk) argument;
               al0 onFrame = awaiter.b;
               // If either onFrame or the continuation is null, nothing is invoked and unit is
               // returned.
               if (onFrame != null) {
                  co continuation = awaiter.a;
                  if (continuation != null) {
                     Object result;
                     try {
                        // value is boxed to a Long here because invoke takes an Object.
                        result = onFrame.invoke(value);
                     } catch (Throwable e) {
                        // A failure inside onFrame is passed to the continuation instead of being
                        // thrown to this caller. A throw from resumeWith itself still reaches the
                        // outer catch.
                        result = new he2(e);
                     }
                     // This runs only when both are non-null, so the continuation is resumed at
                     // most once per invoke.
                     continuation.resumeWith(result);
                  }
               }
               return unit;
            }
            case 2: {
               dn2 receiver = (dn2) argument;
               cn2 key = lm2.a;
               jm2 anchor = jm2.Middle;
               ho0 handle = ho0.Cursor;
               // This is the same number as the local value.
               long position = this.value;
               receiver.b(key, new km2(handle, position, anchor, true));
               return unit;
            }
         }
         return unit;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
