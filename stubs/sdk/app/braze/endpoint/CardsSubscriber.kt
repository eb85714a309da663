// Stand-in for the messaging SDK's (Braze) instance class, copied under this short name and served
// by no registry: sdkComponents() gives the manager that takes the SDK's events and the geofence
// manager; dispatchIntent hands a push intent to that manager when it takes events.
package app.braze.endpoint

import android.content.Intent
import app.core.EventPublisher
import bo.app.l_2

class CardsSubscriber(private val components: SdkComponents) {
    fun sdkComponents(): SdkComponents = components

    class SdkComponents(val brazeManager: Any?, val geofenceManager: l_2)

    companion object {
        @JvmStatic
        fun dispatchIntent(intent: Intent, brazeManager: Any?) {
            (brazeManager as? EventPublisher)?.publish(intent)
        }
    }
}
