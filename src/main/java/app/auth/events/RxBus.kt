/*
 * Process-wide event bus held in a companion object: one BehaviorRelay per BusEventType, created
 * on the first observe or post, replays the latest event to new subscribers. Three further relays
 * hold authentication status, login status and a session flag, each seeded with a default.
 */
package app.auth.events

import app.auth.AuthenticationStatus
import app.auth.LoginStatus
import com.dranotix.authentication.bus.RxBusEvent
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.disposables.Disposable
import io.reactivex.Observable

class RxBus {

    companion object {

        /**
         * Relays are created lazily and never removed, so each event type keeps its last event for
         * the life of the process.
         */
        private val subjects = HashMap<BusEventType, BehaviorRelay<RxBusEvent<*>>>()
        /**
         * Keeps only the latest subscription per event type; a second subscriber overwrites the
         * first one's entry.
         */
        private val subscriptions = HashMap<BusEventType, Disposable>()

        val authenticationStatus: BehaviorRelay<AuthenticationStatus> =
            BehaviorRelay.createDefault<AuthenticationStatus>(AuthenticationStatus(null))
        val loginStatus: BehaviorRelay<LoginStatus> = BehaviorRelay.createDefault<LoginStatus>(LoginStatus(null))
        val sessionActive: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)

        /**
         * The cast to T is unchecked, so the caller's T must match the posted data or the failure
         * surfaces in the subscriber; any earlier event is replayed at once.
         */
        fun <T> observe(eventType: BusEventType): Observable<T> {
            return subjects.getOrPut(eventType, { BehaviorRelay.create() })
                .map { it.data as T }
                .doOnTerminate { subscriptions[eventType]?.dispose() }
                .doOnSubscribe { subscriptions[eventType] = it }
                .doOnTerminate { subscriptions[eventType]?.dispose() }
        }

        /**
         * Returns null if this type was never observed or posted. skip(1) drops the replayed value
         * so only new events arrive, and the stored subscription is disposed after the first one.
         */
        fun <T> observeDelayed(eventType: BusEventType): Observable<T>? {
            val subject = subjects[eventType] ?: return null
            return subject
                .skip(1L)
                .map { it.data as T }
                .doOnTerminate { subscriptions[eventType]?.dispose() }
                .doOnSubscribe { subscriptions[eventType] = it }
                // per-item handler only; error, completion and after-terminate handlers are no-ops
                .doOnNext { subscriptions[eventType]?.dispose() }
        }

        /**
         * When no relay exists yet, the new relay is seeded with this event, so a later observe
         * still receives it.
         */
        fun post(event: RxBusEvent<*>) {
            subjects[event.type]?.accept(event) ?: run {
                subjects[event.type] = BehaviorRelay.createDefault(event)
            }
        }

    }

}
