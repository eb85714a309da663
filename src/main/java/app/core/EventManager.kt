/*
 * Delivers published messages to subscribers registered for the exact same Class. Async
 * subscribers run as coroutines on SdkCoroutineScope, and sync subscribers are called on the
 * publishing thread. Subscribing adds to one of two concurrent maps of copy-on-write sets, each
 * guarded by its own lock, while publish reads those maps without locking. A non-null message that
 * reaches no subscriber is cached, one per class, and replayed when a subscriber for that class
 * registers. Nothing is published while the SDK reports itself disabled.
 */
package app.core

import app.sdk.coroutine.SdkCoroutineScope
import app.sdk.event.EventSubscriber
import app.sdk.logging.Logger
import app.sdk.logging.Logger.log
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.launch

/**
 * Implementation of a publish/subscribe event messenger that is typed-safe and
 * thread safe.
 *
 * This messenger supports synchronous and asynchronous subscribing via
 * [EventSubscriber]
 */
class EventManager(
    val sdkEnablementProvider: SdkEnablementProvider
) : EventMessenger {

    /**
     * Lookups use the exact Class as key, so a subscriber for a supertype gets no subclass
     * messages.
     */
    val asyncSubscribers : ConcurrentMap<Class<*>, CopyOnWriteArraySet<EventSubscriber<*>>> = ConcurrentHashMap()
    val syncSubscribers : ConcurrentMap<Class<*>, CopyOnWriteArraySet<EventSubscriber<*>>> = ConcurrentHashMap()

    /**
     * Holds at most one message per class; a later undelivered publish replaces the earlier one.
     */
    val cachedEvents : ConcurrentMap<Class<*>, Any> = ConcurrentHashMap()

    val asyncLock = ReentrantLock()
    val syncLock = ReentrantLock()
    /**
     * Guards the check-then-store in publish and the check-then-remove in addSubscriber, so a
     * cached message is neither lost nor sent twice.
     */
    val cacheLock = ReentrantLock()

    /**
     * Routes to the sync path and discards the added flag.
     */
    override fun <T> subscribe(subscriber: EventSubscriber<T>, eventClass: Class<T>) {
        subscribeSync(subscriber, eventClass)
    }

    fun <T> subscribeAsync(subscriber: EventSubscriber<T>, eventClass: Class<T>) {
        asyncLock.withLock {
            addSubscriber(subscriber, eventClass, asyncSubscribers)
        }
    }

    /**
     * Returns false when the class has no set or the subscriber is absent; an emptied set stays in
     * the map.
     */
    fun <T> unsubscribeAsync(subscriber: EventSubscriber<T>, eventClass: Class<T>): Boolean {
        asyncLock.withLock {
            val subscribers = asyncSubscribers[eventClass]
                ?: return false
            return subscribers.remove(subscriber)
        }
    }

    /**
     * Returns false for a subscriber already in the set, but still replays any cached message.
     */
    fun <T> subscribeSync(subscriber: EventSubscriber<T>, eventClass: Class<T>): Boolean {
        return syncLock.withLock { addSubscriber(subscriber, eventClass, syncSubscribers) }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> publish(message: T, eventClass: Class<T>) {
        if (sdkEnablementProvider.isSdkDisabled()) {
            log { "SDK is disabled. Not publishing event class: ${eventClass.name} and message: $message" }
            return
        }
        var triggeredAtLeastOneSuccessfulEvent = false
        log { "${eventClass.name} fired: $message" }

        asyncSubscribers[eventClass]?.let { subscribers ->
            log {"Triggering ${eventClass.name} on ${subscribers.size} subscribers."}
            for (subscriber in subscribers) {
                // The flag counts as delivered once a coroutine is launched, before onEvent has
                // run.
                SdkCoroutineScope.launch { (subscriber as EventSubscriber<T>).onEvent(message) }
            }
            if (subscribers.isNotEmpty()) {
                triggeredAtLeastOneSuccessfulEvent = true
            }
        }
        syncSubscribers[eventClass]?.let { subscribers ->
            log {"Triggering ${eventClass.name} on ${subscribers.size} subscribers."}
            // An exception here leaves publish, skipping later subscribers and the cache step.
            for (subscriber in subscribers) {
                (subscriber as EventSubscriber<T>).onEvent(message)
            }
            if (subscribers.isNotEmpty()) {
                triggeredAtLeastOneSuccessfulEvent = true
            }
        }

        // If there were no subscribers, re-cache for later
        if (!triggeredAtLeastOneSuccessfulEvent && message != null) {
            log(Logger.Priority.I) { "Event was published, but no subscribers were found. Saving event for later publishing to a matching subscriber. Event class: $eventClass" }
            cacheLock.withLock {
                // Re-checks under cacheLock because a subscriber may have registered after the
                // lookups above; if so, the message is published again instead of being cached.
                if (asyncSubscribers[eventClass].isNullOrEmpty() && syncSubscribers[eventClass].isNullOrEmpty()) {
                    cachedEvents[eventClass] = message
                } else {
                    publish(message, eventClass)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> addSubscriber(
        subscriber: EventSubscriber<T>,
        eventClass: Class<T>,
        targetMap: ConcurrentMap<Class<*>, CopyOnWriteArraySet<EventSubscriber<*>>>
    ): Boolean {
        // putIfAbsent makes racing threads share one set, so neither subscriber is dropped.
        var set = targetMap.get(eventClass)
        if (set == null) {
            set = CopyOnWriteArraySet()
            val existing = targetMap.putIfAbsent(eventClass, set)
            if (existing != null) {
                set = existing
            }
        }

        // The subscriber is added before the cache check, so the replayed publish reaches it,
        // along with every other subscriber of the class.
        val added = set.add(subscriber)

        // After adding a subscriber, check the cache
        cacheLock.withLock {
            if (cachedEvents.containsKey(eventClass)) {
                log(Logger.Priority.V) { "Publishing cached event for class: $eventClass" }
                // publish runs while cacheLock is held; the lock is reentrant, so publish's own
                // cacheLock step cannot deadlock on this thread.
                cachedEvents.remove(eventClass)?.let {
                    publish(it as T, eventClass)
                }
            }
        }

        return added
    }
}
