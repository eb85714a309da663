/*
 * Three singleton states for the slot list: loading, empty and loaded.
 */
package app.stylist.sessionrequest

sealed class SlotsState {
    object Loading : SlotsState()
    object Empty : SlotsState()
    object Loaded : SlotsState()
}
