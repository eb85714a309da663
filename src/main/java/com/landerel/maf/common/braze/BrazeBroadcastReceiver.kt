/*
 * Handles Braze push broadcasts: received and deleted actions are only logged, an opened push with
 * a uri extra starts the splash screen carrying a deep link, and an opened push without one goes
 * to Braze's own routing; any other action is logged and ignored.
 */
package com.landerel.maf.common.braze

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import com.braze.push.BrazeNotificationUtils
import com.landerel.maf.screens.splashscreen.SplashScreenActivity
import timber.log.Timber

class BrazeBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val applicationId: String = context.packageName
        val action = intent.action
        Timber.d(String.format("Received intent with action %s", action))
        if (action == "com.braze.push.intent.NOTIFICATION_RECEIVED") {
            Timber.d("Received push notification.")
        } else if (action == "com.braze.push.intent.NOTIFICATION_OPENED") {
            val deepLink: String? = intent.getStringExtra("uri")
            // Only the exact string "true" picks the web host; a missing extra or any other value
            // gives false, so the link goes to external_web.
            val isWebUri: Boolean = intent.getStringExtra("ab_use_webview") == "true"
            if (deepLink != null) {
                val uri =
                    if (Patterns.WEB_URL.matcher(deepLink).matches()) {
                        val deepLinkBase: Uri = Uri.parse("moe://" + if (isWebUri) "web" else "external_web")
                        deepLinkBase.buildUpon()
                            .appendQueryParameter("url", deepLink)
                            .build()
                    } else {
                        Uri.parse(deepLink)
                    }
                val splashIntent = Intent(context, SplashScreenActivity::class.java)
                splashIntent.data = uri
                // NEW_TASK is needed to start an activity from a receiver's context;
                // REORDER_TO_FRONT brings a splash instance already in the task forward instead of
                // stacking another.
                splashIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(splashIntent)
            } else {
                // No deep link in the push: fall back to Braze's default routing
                BrazeNotificationUtils.routeUserWithNotificationOpenedIntent(context, intent)
            }
        } else if (action == "com.braze.push.intent.NOTIFICATION_DELETED") {
            Timber.d("Received push notification deleted intent.")
        } else {
            Timber.d(
                String.format(
                    "Ignoring intent with unsupported action %s",
                    action
                )
            )
        }
    }
}
