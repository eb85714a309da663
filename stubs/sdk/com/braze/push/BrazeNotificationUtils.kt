// Stand-in for com.braze.push.BrazeNotificationUtils (Braze Android SDK, not on Maven Central):
// the SDK's default routing of an opened push without a deep link opens the app's launcher screen.
package com.braze.push

import android.content.Context
import android.content.Intent

object BrazeNotificationUtils {
    @JvmStatic
    fun routeUserWithNotificationOpenedIntent(context: Context, intent: Intent) {
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(it)
        }
    }
}
