/*
 * Enumerates three states, FILLED_STATE, EMPTY_STATE and LOADING, in that ordinal order.
 */
package app.parking.reservation.pager

enum class ParkingState {
    FILLED_STATE,
    EMPTY_STATE,
    LOADING
}
