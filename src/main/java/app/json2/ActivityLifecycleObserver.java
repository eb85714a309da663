/*
 * Passes Android activity lifecycle callbacks on to the event router held by a LifecycleTracker.
 * Only resume, pause and stop are forwarded; the other callbacks just reject a null activity or
 * bundle. Each forwarded call casts the router to ActivityEventHandler, so the router must
 * implement that interface or those callbacks throw ClassCastException.
 */
package app.json2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import app.json2.routing.ActivityEventHandler;
import app.json2.routing.EventRouter;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {
  /**
   * Read on every forwarded callback to reach the router; the tracker itself creates and registers
   * this observer.
   */
  public final LifecycleTracker tracker;

  public ActivityLifecycleObserver(LifecycleTracker tracker) {
    this.tracker = tracker;
  }

  @Override
  public void onActivityStarted(Activity activity) {
    // Nothing is forwarded on start; the call only enforces a non-null activity.
    Intrinsics.checkNotNullParameter(activity, "activity");
  }

  @Override
  public void onActivityResumed(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    EventRouter eventRouter = this.tracker.eventRouter;
    ((ActivityEventHandler) eventRouter).onActivityResumed(activity);
  }

  @Override
  public void onActivityPaused(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    EventRouter eventRouter = this.tracker.eventRouter;
    ((ActivityEventHandler) eventRouter).onActivityPaused(activity);
  }

  @Override
  public void onActivityStopped(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");

    EventRouter eventRouter = this.tracker.eventRouter;
    // Passing this flag lets the handler tell a stop caused by the activity being recreated for a
    // configuration change from an ordinary stop.
    boolean changingConfigurations = activity.isChangingConfigurations();
    ((ActivityEventHandler) eventRouter).handleActivityStopped(activity, changingConfigurations);
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) {
    Intrinsics.checkNotNullParameter(activity, "activity");
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(outState, "outState");
  }
}
