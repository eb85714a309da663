/*
 * Dismiss handler for the area picker; invoking it does nothing.
 */
package app.address.edit

object AreaDismissCallback : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
