/*
 * Lists the two geofence transition kinds: entering and exiting an area.
 */
package app.core

enum class GeofenceTransition {
    ENTER, EXIT
}
