/*
 * Dismiss handler for the country picker; invoking it does nothing.
 */
package app.address.edit

object CountryDismissCallback : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
