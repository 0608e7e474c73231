/*
 * Pairs an o9 backing object with a RoomDaoFunction built with tag 8. The insertion-ordered entry
 * set and the lock object are static, so every instance shares them.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class Registry {
   public static final LinkedHashSet entries = new LinkedHashSet<>();
   public static final Object lock = new Object();
   public final DbBlock cache;
   public final o9 backing;

   public Registry(o9 backing) {
      RoomDaoFunction defaultCache = new RoomDaoFunction(8);
      this.cache = defaultCache;
      this.backing = backing;
   }
}
