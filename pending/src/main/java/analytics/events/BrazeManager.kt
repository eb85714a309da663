package analytics.events

import app.braze.endpoint.h_2
import timber.log.Timber

class BrazeManager(val braze: h_2) {

    fun setBrazeAttribute(key: String, value: String) {
        // When braze.g() is null nothing is set, but the log line still runs.
        braze.g()?.h(key, value)
        Timber.d("setCustomAttribute: $key $value")
    }
}
