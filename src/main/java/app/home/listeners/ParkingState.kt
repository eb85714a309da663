/*
 * Lists the states a parking section can be in, including loading and hidden.
 */
package app.home.listeners

enum class ParkingState {
    NO_VEHICLES,
    HAS_VEHICLES,
    NOT_LOGGED_IN,
    LOADING,
    HIDDEN
}
