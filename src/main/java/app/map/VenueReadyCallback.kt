/*
 * Passes a venue loaded by the map SDK into the manager's venueSubject relay. An error message is
 * dropped, so the relay gets no value and its subscribers are not notified.
 */
package app.map

import com.zentario.jmapandroidsdk.components.ActiveVenue
import com.zentario.jmapandroidsdk.jcore.JCore

class VenueReadyCallback(val venueManager: VenueManager) : JCore.OnVenueReadyCallback {
    override fun onSuccess(activeVenue: ActiveVenue) {
        venueManager.venueSubject.accept(activeVenue)
    }

    override fun onError(message: String) {
    }
}
