/*
 * Dismiss handler for the ISO country picker; invoking it does nothing.
 */
package app.address.edit

object IsoCountryDismissCallback : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
