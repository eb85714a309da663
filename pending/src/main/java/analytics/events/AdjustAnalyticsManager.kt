package analytics.events

import android.app.Activity
import android.app.Application
import android.os.Bundle
import e.a.b.b.g.h_2
import i.a.a.v_2

class AdjustAnalyticsManager(adjust: v_2) {

    /**
     * Only resume and pause act, and each calls through only when adjust.a(null) returns true.
     */
    class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {
            // The instance is fetched on every callback and not kept in a field.
            val adjust: v_2 = h_2.g()
            if (adjust.a(null)) {
                adjust.a.onResume()
            }
        }

        override fun onActivityPaused(activity: Activity) {
            val adjust: v_2 = h_2.g()
            if (adjust.a(null)) {
                adjust.a.e()
            }
        }
    }
}
