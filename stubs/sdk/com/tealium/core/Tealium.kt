// Stand-in for com.tealium.core.Tealium (Tealium Kotlin SDK, not on Maven Central). Nothing is sent:
// tracked dispatches are logged and kept in memory; the data layer is an in-memory map.
package com.tealium.core

import android.util.Log
import com.tealium.dispatcher.Dispatch

class Tealium private constructor(val key: String, val config: TealiumConfig) {

    val dataLayer: DataLayer = DataLayer()

    /** Dispatches tracked so far (kept in memory only). */
    val tracked: MutableList<Dispatch> = mutableListOf()

    fun track(dispatch: Dispatch) {
        synchronized(tracked) { tracked.add(dispatch) }
        Log.d("Tealium", "track ${dispatch.id}: ${dispatch.payload()}")
    }

    companion object {
        private val instances = mutableMapOf<String, Tealium>()

        @JvmStatic
        @JvmOverloads
        fun create(name: String, config: TealiumConfig, onReady: (Tealium.() -> Unit)? = null): Tealium {
            val tealium = Tealium(name, config)
            instances[name] = tealium
            onReady?.invoke(tealium)
            return tealium
        }

        @JvmStatic
        operator fun get(name: String): Tealium? = instances[name]

        @JvmStatic
        fun names(): Set<String> = instances.keys

        @JvmStatic
        fun destroy(name: String) {
            instances.remove(name)
        }
    }
}

/** In-memory key/value store of the Tealium data layer. */
class DataLayer {
    private val values = mutableMapOf<String, Any>()

    @JvmOverloads
    fun putString(key: String, value: String, expiry: Expiry? = null) {
        synchronized(values) { values[key] = value }
    }

    fun getString(key: String): String? = synchronized(values) { values[key] as? String }

    fun remove(key: String) {
        synchronized(values) { values.remove(key) }
    }

    fun all(): Map<String, Any> = synchronized(values) { values.toMap() }
}

/** How long a data layer value lives. */
enum class Expiry { SESSION, UNTIL_RESTART, FOREVER }
