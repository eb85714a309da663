/*
 * Relays activity resume and pause events to the default Adjust instance through a nested
 * ActivityLifecycleCallbacks, which does nothing until it is registered with the Application.
 */
package analytics.events

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustInstance

class AdjustAnalyticsManager(adjust: AdjustInstance) {

    /**
     * Only resume and pause act, and each calls through only when adjust.isEnabled returns true.
     */
    class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

        /**
         * Created, started, stopped, save-state and destroyed events are ignored, so Adjust sees
         * only foreground and background transitions.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {
            // The default instance is looked up on each callback, and the constructor's adjust
            // argument is not consulted here.
            val adjust: AdjustInstance = Adjust.getDefaultInstance()
            if (adjust.isEnabled) {
                adjust.onResume()
            }
        }

        override fun onActivityPaused(activity: Activity) {
            val adjust: AdjustInstance = Adjust.getDefaultInstance()
            if (adjust.isEnabled) {
                adjust.onPause()
            }
        }
    }
}
