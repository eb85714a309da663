// Stand-in for the messaging SDK's (Braze) event subscriber under this name (served by no
// registry): onEvent receives each event published to its event class.
package app.sdk.event

fun interface EventSubscriber<T> {
    fun onEvent(event: T)
}
