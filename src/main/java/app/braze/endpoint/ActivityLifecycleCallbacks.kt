/*
 * Connects the Android activity lifecycle to Braze sessions and in-app message handling. For the
 * in-app path (enabled flag, then shouldAutoRegister with forSession false), onCreate subscribes
 * to in-app events, onResume registers the manager and onPause unregisters it. For the session
 * path (forSession true), onStart opens a session and onStop closes it. Each check tests its flag
 * first, then the matching class blocklist, and the notification trampoline activity is always
 * skipped.
 */
package app.braze.endpoint

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import app.braze.inappmessage.InAppMessageManagerProvider
import com.braze.support.BrazeLogger
import com.braze.Braze
import com.braze.push.NotificationTrampolineActivity

/**
 * The two enabled flags are fixed at construction, but the blocklists are var and can be replaced
 * later. Blocklist checks compare the exact runtime class, so a subclass of a blocked activity is
 * not blocked.
 */
open class ActivityLifecycleCallbacks(
    val sessionHandlingEnabled: Boolean = true,
    val inAppMessagesEnabled: Boolean = true,
    var inAppBlocklist: Set<Class<*>> = emptySet(),
    var sessionBlocklist: Set<Class<*>> = emptySet()
) : Application.ActivityLifecycleCallbacks {

    /**
     * The messages keep a reference to this instance and read the blocklists when they are
     * invoked.
     */
    init {
        BrazeLogger.log(this, BrazeLogger.Priority.V, message = InAppBlocklistMessage(this))
        BrazeLogger.log(this, BrazeLogger.Priority.V, message = SessionBlocklistMessage(this))
    }

    /**
     * @param forSession - true if performing registration for session tracking,
     * false otherwise
     */
    @VisibleForTesting
    fun shouldAutoRegister(activity: Activity, forSession: Boolean): Boolean {
        val className = activity.javaClass
        // The trampoline is rejected before either blocklist is checked, so it never opens a
        // session or registers the in-app manager.
        if (className == NotificationTrampolineActivity::class.java) {
            BrazeLogger.log(this, BrazeLogger.Priority.V) { "Skipping automatic registration for notification trampoline activity class." }
            return false
        }

        // Ensure the class we're initializing (session or in-app message) isn't in the blocklist index.
        return if (forSession) {
            // With sessionBlocklist = {A::class.java}, an activity of class A gets false here for
            // sessions but can still get true for in-app messages.
            !sessionBlocklist.contains(className)
        } else {
            !inAppBlocklist.contains(className)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // This only subscribes, through the application context. Showing messages for this
        // activity depends on the register call in onActivityResumed.
        if (inAppMessagesEnabled && shouldAutoRegister(activity, false)) {
            BrazeLogger.log(this, BrazeLogger.Priority.V) { "Automatically calling lifecycle method: ensureSubscribedToInAppMessageEvents for class: ${activity.javaClass}" }
            InAppMessageManagerProvider.getInstance().ensureSubscribedToInAppMessageEvents(activity.applicationContext)
        }
    }

    /**
     * Nothing happens on destroy, because in-app teardown is already done in onActivityPaused.
     */
    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
        if (inAppMessagesEnabled && shouldAutoRegister(activity, false)) {
            BrazeLogger.log(this, BrazeLogger.Priority.V) { "Automatically calling lifecycle method: unregisterInAppMessageManager for class: ${activity.javaClass}" }
            // This pairs with the register call in onActivityResumed, so the manager is bound only
            // while the activity is in the foreground.
            InAppMessageManagerProvider.getInstance().unregisterInAppMessageManager(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (inAppMessagesEnabled && shouldAutoRegister(activity, false)) {
            BrazeLogger.log(this, BrazeLogger.Priority.V) { "Automatically calling lifecycle method: registerInAppMessageManager for class: ${activity.javaClass}" }
            InAppMessageManagerProvider.getInstance().registerInAppMessageManager(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Start and stop read the same flag and blocklist, so open and close stay balanced for a
        // class unless sessionBlocklist is reassigned between the two calls.
        if (sessionHandlingEnabled && shouldAutoRegister(activity, true)) {
            BrazeLogger.log(this, BrazeLogger.Priority.V) { "Automatically calling lifecycle method: openSession for class: ${activity.javaClass}" }
            Braze.getInstance(activity.applicationContext).openSession(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (sessionHandlingEnabled && shouldAutoRegister(activity, true)) {
            BrazeLogger.log(this, BrazeLogger.Priority.V) { "Automatically calling lifecycle method: closeSession for class: ${activity.javaClass}" }
            // This closes the session that onActivityStarted opened for the same activity.
            Braze.getInstance(activity.applicationContext).closeSession(activity)
        }
    }
}
