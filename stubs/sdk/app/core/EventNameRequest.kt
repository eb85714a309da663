// Stand-in for the messaging SDK's (Braze) internal named-event request, copied under this name and
// served by no registry: the name of an event the SDK logs for itself.
package app.core

class EventNameRequest(val name: String)
