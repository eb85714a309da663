// Stand-in for the messaging SDK's (Braze) flush subscriber (served by no registry): an SDK event
// of EventType makes the flush manager flush its requests.
package app.handlers

import app.core.EventMessenger
import app.core.EventType
import app.core.RequestFlushManager
import app.sdk.event.EventSubscriber

internal class FlushRequestsSubscriber(
    private val manager: RequestFlushManager,
    private val messenger: EventMessenger
) : EventSubscriber<EventType> {
    override fun onEvent(event: EventType) = manager.flushRequests(messenger)
}
