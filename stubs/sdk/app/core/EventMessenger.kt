// Stand-ins for the messaging SDK's (Braze) internal messenger types (served by no registry):
// EventMessenger takes subscribers per event class; EventMessengerImpl keeps them in two lists,
// each under its own lock, and hands each published event to the subscribers of its class;
// SdkEnablementProvider says whether the SDK was turned off.
package app.core

import app.sdk.event.EventSubscriber
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

interface EventMessenger {
    fun <T> subscribe(subscriber: EventSubscriber<T>, eventClass: Class<T>)
}

fun interface SdkEnablementProvider {
    fun isSdkDisabled(): Boolean
}

open class EventMessengerImpl : EventMessenger {
    val subscribersLock = ReentrantLock()
    val subscribers = mutableListOf<Pair<Class<*>, EventSubscriber<*>>>()
    val asyncSubscribersLock = ReentrantLock()
    val asyncSubscribers = mutableListOf<Pair<Class<*>, EventSubscriber<*>>>()

    override fun <T> subscribe(subscriber: EventSubscriber<T>, eventClass: Class<T>) {
        subscribersLock.withLock { subscribers.add(eventClass to subscriber) }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> publish(event: T, eventClass: Class<T>) {
        val targets = subscribersLock.withLock { subscribers.filter { it.first == eventClass } }
        targets.forEach { (it.second as EventSubscriber<T>).onEvent(event) }
    }
}
