// Stand-in for the Kotlin extensions of firebase-analytics-ktx (com.google.firebase.analytics.ktx;
// the ktx artifact is not on Maven Central). Same code as the library: builds the Bundle and calls the
// real FirebaseAnalytics.logEvent.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    val builder = ParametersBuilder()
    builder.block()
    logEvent(name, builder.bundle)
}

class ParametersBuilder {
    val bundle = Bundle()

    fun param(key: String, value: Double) {
        bundle.putDouble(key, value)
    }

    fun param(key: String, value: Long) {
        bundle.putLong(key, value)
    }

    fun param(key: String, value: String) {
        bundle.putString(key, value)
    }

    fun param(key: String, value: Bundle) {
        bundle.putBundle(key, value)
    }

    fun param(key: String, value: Array<Bundle>) {
        bundle.putParcelableArray(key, value)
    }
}
