package app.auth.events

import app.auth.AuthenticationStatus
import app.auth.LoginStatus
import com.dranotix.authentication.bus.RxBusEvent
import i.p.b.b
import l.a.a0.c_2
import l.a.o_2

class RxBus {

    companion object {

        /**
         * One subject per event type, created by the first observe or the first post for that
         * type.
         */
        private val subjects = HashMap<BusEventType, b<RxBusEvent<*>>>()
        /**
         * Keeps only the latest subscription per type; storing a new one replaces the previous
         * entry.
         */
        private val subscriptions = HashMap<BusEventType, c_2>()

        val authenticationStatus: b<AuthenticationStatus> =
            b.E<AuthenticationStatus>(AuthenticationStatus(null))
        val loginStatus: b<LoginStatus> = b.E<LoginStatus>(LoginStatus(null))
        val sessionActive: b<Boolean> = b.E(true)

        /**
         * Creates the subject if absent. The cast to T is unchecked, so a wrong payload type fails
         * only where the value is used.
         */
        fun <T> observe(eventType: BusEventType): o_2<T> {
            val subject = subjects.getOrPut(eventType, { b() })
            return subject
                .p { it.data as T }
                .f { subscriptions[eventType]?.dispose() }
                .h { subscriptions[eventType] = it }
                .f { subscriptions[eventType]?.dispose() }
        }

        /**
         * Returns null when the type has never been posted or observed, unlike observe, which
         * creates the subject.
         */
        fun <T> observeDelayed(eventType: BusEventType): o_2<T>? {
            val subject = subjects[eventType] ?: return null
            return subject
                .z(1L)
                .p { it.data as T }
                .z(1L)
                .f { subscriptions[eventType]?.dispose() }
                .h { subscriptions[eventType] = it }
                // per-item handler only; error, completion and after-terminate handlers are no-ops
                .g(
                    { subscriptions[eventType]?.dispose() },
                    l.a.c0.b.a.d,
                    l.a.c0.b.a.c,
                    l.a.c0.b.a.c
                )
        }

        /**
         * With no subject for the type yet, a new one is built from this event with b.E rather
         * than the event being discarded.
         */
        fun post(event: RxBusEvent<*>) {
            subjects[event.type]?.accept(event) ?: run {
                subjects[event.type] = b.E(event)
            }
        }

    }

}
