// Stand-ins for the messaging SDK's (Braze) geofence log lines and requests (served by no
// registry): the log lines for a geofence manager not set up and a transition that gave no event;
// LocationEventRequest is a transition to turn into an event, GeofenceReportRequest the report of
// one to the SDK's endpoint.
package app.core

object GeofenceNotInitializedLog : () -> Any {
    override fun invoke(): Any = "Geofence manager is not initialized; ignoring transition."
}

class GeofenceTransitionFailedLog(val geofenceId: String, val transition: GeofenceTransition) : () -> Any {
    override fun invoke(): Any = "Failed to create geofence event for id:$geofenceId transition:$transition"
}

data class LocationEventRequest(val geofenceId: String, val transition: String)

data class GeofenceReportRequest(val baseUrl: String, val event: Any)
