/*
 * Declares an empty interface that adds no members to types implementing it.
 */
package app.core

interface GeofenceMarker
