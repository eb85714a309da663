/*
 * Holds the event router and, when built, registers an ActivityLifecycleObserver with the
 * configured Application so activity resume, pause and stop events reach that router.
 */
package app.json2;

import app.json2.routing.EventRouter;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class LifecycleTracker {
  public final EventRouter eventRouter;

  public LifecycleTracker(SdkConfig config, EventRouter eventRouter, CoroutineScope backgroundScope) {
    Intrinsics.checkNotNullParameter(config, "config");
    Intrinsics.checkNotNullParameter(eventRouter, "eventRouter");
    Intrinsics.checkNotNullParameter(backgroundScope, "backgroundScope");
    this.eventRouter = eventRouter;
    // Each new tracker adds one more observer, and nothing here unregisters it.
    config.application.registerActivityLifecycleCallbacks(new ActivityLifecycleObserver(this));
  }
}
