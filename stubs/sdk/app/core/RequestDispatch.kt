// Stand-ins for the messaging SDK's (Braze) internal request pipeline (served by no registry):
// DispatchManager collects the logged events and the requests waiting to go (requestChannel);
// prepareRequest puts the collected events into a request; RequestQueue keeps requests that can
// wait; RequestExecutor sends one; SyncRequest is the data-sync request to the SDK's endpoint (it
// can wait in the queue while it carries no event).
package app.core

import app.event.Event2
import kotlinx.coroutines.channels.Channel

open class DispatchManager {
    val events = mutableListOf<Event2>()
    val requestChannel = Channel<SyncRequest>(Channel.UNLIMITED)

    fun addEvent(event: Event2) {
        synchronized(events) { events.add(event) }
    }

    fun addRequest(messenger: EventMessenger, request: SyncRequest) {
        requestChannel.trySend(request)
    }

    fun prepareRequest(request: SyncRequest) {
        synchronized(events) {
            request.events.addAll(events)
            events.clear()
        }
    }
}

class SyncRequestParameters(val userId: String?, val sessionId: String?, val device: Any?, val attributes: Any?, val respondWith: Any?)

class SyncRequest(val baseUrl: String, val parameters: SyncRequestParameters) {
    val events = mutableListOf<Event2>()

    fun shouldQueue(): Boolean = events.isEmpty()
}

class RequestQueue(val messenger: EventMessenger, val sendImmediately: Boolean) {
    val queued = mutableListOf<SyncRequest>()

    fun enqueue(request: SyncRequest) {
        synchronized(queued) { queued.add(request) }
    }
}

fun interface RequestExecutor {
    fun execute(request: SyncRequest)
}
