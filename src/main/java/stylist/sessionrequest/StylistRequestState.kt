/*
 * Three load states of the stylist list. SessionRequestInvoker posts Loaded and Failed.
 */
package stylist.sessionrequest

sealed class StylistRequestState {
    object Loading : StylistRequestState()
    object Failed : StylistRequestState()
    object Loaded : StylistRequestState()
}
