/*
 * Declares three named location failure cases that carry no extra data.
 */
package app.core2

enum class LocationFailureReason { LOCATION_OFF_TURN_ON_DISABLED, REFUSED_TO_TURN_LOCATION_ON, LAST_KNOWN_RECEIVED_DEFECTED }
