/*
 * Forwards activity pause and resume callbacks from the Android application to an EventDispatcher
 * as new ActivityPausedEvent and ActivityResumedEvent objects carrying the activity. The other
 * lifecycle callbacks are required by the interface and do nothing.
 */
package app.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.core.EventDispatcher;
import app.core.event.ActivityPausedEvent;
import app.core.event.ActivityResumedEvent;

public final class ActivityLifecycleForwarder implements Application.ActivityLifecycleCallbacks {
    public final EventDispatcher dispatcher;

    public ActivityLifecycleForwarder(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /**
     * The dispatcher is used through its EventSink interface, so the object passed to the
     * constructor must implement EventSink.
     */
    @Override
    public void onActivityPaused(Activity activity) {
        ((EventSink) dispatcher).send(new ActivityPausedEvent(activity));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ((EventSink) dispatcher).send(new ActivityResumedEvent(activity));
    }

    /**
     * Creation, start, state saving, stop and destroy are ignored, so only pause and resume reach
     * the dispatcher.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
