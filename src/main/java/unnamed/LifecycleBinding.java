/*
 * Registers itself with observerHost's registry when tracking starts and unregisters when it
 * stops, so observerHost must be set before then.
 */
package unnamed;

public final class LifecycleBinding extends NodeValue implements DispatcherContext {

    public LifecycleViewModel observerHost;

    @Override
    public void onStartTracking() {
        observerHost.registry.register(this);
    }

    @Override
    public void onStopTracking() {
        observerHost.registry.unregister(this);
    }
}
