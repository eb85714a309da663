/*
 * Events for the session request screen. Its one case carries a selected stylist.
 */
package stylist.sessionrequest

import com.dranotix.malls.features.stylist.data.model.Stylist

sealed class SessionRequestEvent {
    data class SelectStylist(val stylist: Stylist) : SessionRequestEvent()
}
