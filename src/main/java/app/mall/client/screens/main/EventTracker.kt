package app.mall.client.screens.main

/**
 * Tracks one analytics event, optionally tied to a screen and extra data.
 */
interface EventTracker {
    fun trackEvent(eventName: String, screenname: String?, data: Map<String, String>?, hasUserInput: Boolean)
}
