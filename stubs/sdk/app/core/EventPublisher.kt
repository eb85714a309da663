// Stand-in for the messaging SDK's (Braze) internal event publisher, copied under this name and
// served by no registry: what takes the SDK's requests and events (publishEvent is the form the
// request flush manager takes, publish the form the other copied files call); apiClient gives the
// endpoint its requests go to.
package app.core

import app.braze.endpoint.configuration.AppConfigurationProvider
import app.event.Event2

interface EventPublisher {
    fun publish(event: Any) {
        if (event is Event2) publishEvent(event)
    }

    fun publishEvent(event: Event2) {}

    val apiClient: AppConfigurationProvider
        get() = throw IllegalStateException("no SDK configuration")
}
