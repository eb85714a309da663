/*
 * Runnable that finishes setting up a Tealium instance. It subscribes configuration, logger,
 * remote command and application state listeners to the EventSink view of a_4, adds a
 * VisitorIdEvent subscriber when a CollectUpdateListener is configured, sends every element polled
 * from k, then sets j and logs the configuration. Any failure along the way is logged and destroys
 * the named instance.
 */
package app.integration;

import android.util.Log;

import com.tealium.collect.listeners.CollectUpdateListener;
import com.belongi.citycenter.R;
import com.tealium.library.Tealium;

import java.util.EventListener;

import app.core.Logger2;
import app.core.visitor.VisitorIdEvent;
import app.ui.util.AppExtensionsKt;

public class InitTask implements Runnable {
    public final Tealium tealium;
    public final Tealium.Config config;
    public final String instanceName;

    public InitTask(Tealium tealium, Tealium.Config config, String instanceName) {
        this.tealium = tealium;
        this.config = config;
        this.instanceName = instanceName;
    }

    @Override
    public void run() {
        try {
            ((EventSink) tealium.a_4).subscribe(new ConfigEventListener(config, tealium.a_4, tealium.b));
            ((EventSink) tealium.a_4).subscribe(config.getLogger());
            ((EventSink) tealium.a_4).subscribe(new LoggerListener(config, tealium.a_4));
            ((EventSink) tealium.a_4).subscribe(new RemoteCommandRegistrar(instanceName, config, tealium.a_4));

            // Application state tracking is left out when the application runs on a television
            // device.
            if (!AppExtensionsKt.isTelevision(config.getApplication()))
                ((EventSink) tealium.a_4).subscribe(new ApplicationStateListener(config.getApplication(), tealium.a_4));

            // Only the first CollectUpdateListener counts: the loop stops after subscribing one
            // VisitorIdEvent, however many such listeners are configured.
            for (EventListener listener : config.getEventListeners()) {
                if (listener instanceof CollectUpdateListener) {
                    ((EventSink) tealium.a_4).subscribe(new VisitorIdEvent(config, tealium.a_4, tealium.b.getVisitorId()));
                    break;
                }
            }

            // Drain queued events into the event sink.
            if (tealium.k != null && !tealium.k.isEmpty())
                while (!tealium.k.isEmpty())
                    ((EventSink) tealium.a_4).send(tealium.k.poll());

            // j is set only after every subscription and the draining of k have completed without
            // throwing.
            tealium.j = true;

            if (config.getLogger().isInfoEnabled())
                config.getLogger().info(R.string.tealium_init_with, instanceName, config.toString());
        } catch (Throwable t) {
            // Any Throwable lands here, errors included; whether Log.wtf is called depends on the
            // logger's level, but the instance is destroyed either way.
            Logger2 logger = config.getLogger();
            if (logger.level <= 7)
                Log.wtf("Tealium-5.8.0", logger.context.getString(R.string.tealium_error_init), t);
            Tealium.destroyInstance(instanceName);
        }
    }
}
