// Stand-in for the messaging SDK's (Braze) internal event publisher, copied under this name and
// served by no registry: what takes the SDK's requests and events.
package app.core

interface EventPublisher {
    fun publish(event: Any)
}
