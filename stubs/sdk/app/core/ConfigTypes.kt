// Stand-ins for the messaging SDK's (Braze) internal state types that the configuration store
// names (served by no registry): the device's info, the open session, the request state waiting to
// go, and what can say that it is empty.
package app.core

class DeviceInfo(val deviceId: String)

class Session(val sessionId: String, val startTime: Long)

class PendingState

interface EmptyCheckable {
    val isEmpty: Boolean
}
