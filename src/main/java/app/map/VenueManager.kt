package app.map

import android.annotation.SuppressLint
import android.content.Context
import com.belongi.citycenter.R
import com.jakewharton.rxrelay2.BehaviorRelay
import com.zentario.jmapandroidsdk.oauth.JAuth
import com.zentario.jmapandroidsdk.components.ActiveVenue
import com.zentario.jmapandroidsdk.jcore.JCore

/**
 * The shared holder of the map SDK's core and the loaded venue; instance starts null, and the map
 * view creates and registers it.
 */
class VenueManager() {
    var jCore: JCore? = null
    var context: Context? = null
    var venueSubject = BehaviorRelay.create<ActiveVenue>()

    /**
     * Creates the SDK core once, for the venue server at the setting "citycenter.jacs.url" (else the
     * host in resources), and loads the venue with its default building into venueSubject.
     */
    fun loadVenue(context: Context, venueId: Int) {
        this.context = context
        val core = jCore ?: JCore(JAuth(context.getString(R.string.map_client_id), context.getString(R.string.map_client_secret)),
            context, context.resources.getInteger(R.integer.map_customer_id),
            System.getProperty("citycenter.jacs.url", context.getString(R.string.map_host_url))).also { jCore = it }
        core.populateVenueWithDefaultBuilding(venueId, VenueReadyCallback(this))
    }

    companion object {
        // The shared instance holds a Context in a static field, which is why this lint check is
        // suppressed.
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var instance: VenueManager? = null
    }
}
