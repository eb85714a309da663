package app.map

import android.annotation.SuppressLint
import android.content.Context
import com.zentario.jmapandroidsdk.components.ActiveVenue
import com.zentario.jmapandroidsdk.jcore.JCore

/**
 * The constructor is private and instance starts null, so nothing in this class creates the shared
 * object.
 */
class VenueManager private constructor() {
    var jCore: JCore? = null
    var context: Context? = null
    var venueSubject = i.p.b.b<ActiveVenue>()

    companion object {
        // The shared instance holds a Context in a static field, which is why this lint check is
        // suppressed.
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var instance: VenueManager? = null
    }
}
