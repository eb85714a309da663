/*
 * Log message for a failed in-app message retry that includes the trigger event's string form.
 */
package app.braze.endpoint

import app.braze.event.TriggerEvent

class InAppRetryErrorMessage(private val triggerEvent: TriggerEvent) : () -> String {
    override fun invoke(): String {
        return "Error retrying In-App Message from event $triggerEvent"
    }
}
