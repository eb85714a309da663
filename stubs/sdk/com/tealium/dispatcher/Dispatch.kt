// Stand-in for com.tealium.dispatcher (Tealium Kotlin SDK, not on Maven Central): the tracked event
// and view dispatches.
package com.tealium.dispatcher

/**
 * Dispatches get a random UUID id and a payload of their data plus tealium_event.
 */
interface Dispatch {
    val id: String
    fun payload(): Map<String, Any>
}

class TealiumEvent @JvmOverloads constructor(val eventName: String, data: Map<String, Any>? = null) : Dispatch {
    private val payload: Map<String, Any> = (data ?: emptyMap()) + ("tealium_event" to eventName)
    override val id: String = java.util.UUID.randomUUID().toString()
    override fun payload(): Map<String, Any> = payload
}

class TealiumView @JvmOverloads constructor(val viewName: String, data: Map<String, Any>? = null) : Dispatch {
    private val payload: Map<String, Any> = (data ?: emptyMap()) + mapOf("tealium_event" to viewName, "screen_title" to viewName)
    override val id: String = java.util.UUID.randomUUID().toString()
    override fun payload(): Map<String, Any> = payload
}
