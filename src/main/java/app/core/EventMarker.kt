package app.core

/**
 * Marker interface.
 */
interface EventMarker
