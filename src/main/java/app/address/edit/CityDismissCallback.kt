/*
 * Dismiss handler for the city picker; invoking it does nothing.
 */
package app.address.edit

object CityDismissCallback : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
