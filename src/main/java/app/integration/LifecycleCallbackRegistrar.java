/*
 * Registers an ActivityLifecycleForwarder on the configured application as soon as it is
 * constructed, and unregisters that same forwarder when the Tealium instance is disabled.
 */
package app.integration;

import android.app.Application;

import com.tealium.internal.listeners.DisableListener;
import com.tealium.library.Tealium;

import app.core.EventDispatcher;

public final class LifecycleCallbackRegistrar implements DisableListener {
    public final Application application;
    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    public LifecycleCallbackRegistrar(Tealium.Config config, EventDispatcher dispatcher) {
        application = config.getApplication();
        // A null dispatcher is rejected before anything is registered, so a failed construction
        // leaves no callback on the application.
        if (dispatcher == null)
            throw new IllegalArgumentException();
        lifecycleCallbacks = new ActivityLifecycleForwarder(dispatcher);
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    @Override
    public void onDisable(Tealium tealium) {
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }
}
