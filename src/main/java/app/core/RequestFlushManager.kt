/*
 * Moves one pending request from the dispatch manager per flush, sending it to a local queue or
 * straight to the executor. A flush cancels any earlier flush job, adds an empty sync request if
 * the channel is empty, then empties the given messenger's subscriber lists.
 */
package app.core

import app.handlers.FlushRequestsSubscriber
import app.braze.endpoint.configuration.AppConfigurationProvider
import app.event.Event2
import com.braze.support.BrazeLogger as Logger
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.Job

internal class RequestFlushManager(
        private val appConfigurationProvider: AppConfigurationProvider,
        internalIEventMessenger: EventMessenger,
        private val requestExecutor: RequestExecutor,
        private val dispatchManager: DispatchManager,
        private val sendImmediately: Boolean) : EventPublisher {
    /**
     * Built with the same sendImmediately flag that decides whether requests are queued.
     */
    private val requestQueue:RequestQueue = RequestQueue(internalIEventMessenger, sendImmediately)
    private val lock = ReentrantLock()
    @Volatile
    private var isActive = false
    @Volatile
    private var flushJob: Job? = null

    init {
        // Registered in init, so flush events reach this instance from construction on.
        internalIEventMessenger.subscribe(FlushRequestsSubscriber(this, internalIEventMessenger), EventType::class.java)
    }

    override fun publishEvent(event: Event2) {
        dispatchManager.addEvent(event)
    }

    companion object {
        private val TAG = Logger.getTagForClass(RequestFlushManager::class.java)
    }



    fun flushRequests(eventMessenger: EventMessenger) {
        lock.withLock {
            flushJob?.cancel()
            flushJob = null
        }

        // Make sure there is at least one request to send.
        if(dispatchManager.requestChannel.isEmpty) {
            dispatchManager.addRequest(eventMessenger,
                    SyncRequest(appConfigurationProvider.baseUrlForRequests, SyncRequestParameters(null, null, null, null, null)))
        }

        // tryReceive never suspends, and only one request is taken per flush. A failed receive
        // gives null, so nothing is sent.
        var request = dispatchManager.requestChannel.tryReceive().getOrNull()?.also {
            dispatchManager.prepareRequest(it)
        }

        request?.let {
            // With sendImmediately true, every request is queued and none is executed here.
            if (sendImmediately || it.shouldQueue()) {
                requestQueue.enqueue(it)
            } else {
                requestExecutor.execute(it)
            }
        }

        // The cast throws ClassCastException for any other EventMessenger type.
        val messenger = eventMessenger as EventMessengerImpl
        messenger.subscribersLock.withLock {
            messenger.subscribers.clear()
        }
        messenger.asyncSubscribersLock.withLock {
            messenger.asyncSubscribers.clear()
        }
    }

}
