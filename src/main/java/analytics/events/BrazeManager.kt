package analytics.events

import com.braze.Braze
import timber.log.Timber

class BrazeManager(val braze: Braze) {

    fun setBrazeAttribute(key: String, value: String) {
        // When braze.currentUser is null nothing is set, but the log line still runs.
        braze.currentUser?.setCustomUserAttribute(key, value)
        Timber.d("setCustomAttribute: $key $value")
    }
}
