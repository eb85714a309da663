// Stand-in for the messaging SDK's (Braze) intent helper (served by no registry): the flags its
// pending intents get (immutable, as Android 12 asks).
package app.braze.endpoint.support

import android.app.PendingIntent

object IntentUtils {
    fun getDefaultPendingIntentFlags(): Int = PendingIntent.FLAG_IMMUTABLE
}
