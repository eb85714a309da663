// Stand-ins for the messaging SDK's (Braze) internal manager and location types (served by no
// registry): BrazeManagerImpl keeps the events logged through it; LocationComponent records a
// device location; BrazeLocation is one fix.
package app.core

interface BrazeManager

open class BrazeManagerImpl : BrazeManager {
    val loggedEvents = mutableListOf<Any>()

    fun logEvent(event: Any): Boolean = synchronized(loggedEvents) { loggedEvents.add(event) }
}

interface LocationComponent {
    fun recordLocation(location: BrazeLocation): Boolean
}

class BrazeLocation(val latitude: Double, val longitude: Double, val altitude: Double? = null, val accuracy: Double? = null)
