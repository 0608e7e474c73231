package unnamed;

/**
 * Keeps this node registered in its observer's registry while attached: attach re-adds it and
 * detach removes it.
 */
public final class ListenerNode extends NodeValue {
   public ObserverHandle observer;

   @Override
   public final void onAttach() {
      // The node is removed and then re-added, so a repeated attach does not leave it listed
      // twice.
      ObserverHandle handle = this.observer;
      if (handle != null) {
         handle.registry.remove(this);
      }

      if (handle != null) {
         handle.registry.add(this);
      }

      this.observer = handle;
   }

   @Override
   public final void onDetach() {
      ObserverHandle handle = this.observer;
      if (handle != null) {
         handle.registry.remove(this);
      }
   }

   @Override
   public final boolean isAnimating() {
      return false;
   }
}
