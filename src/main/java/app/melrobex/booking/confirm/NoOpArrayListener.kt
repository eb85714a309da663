package app.melrobex.booking.confirm

/**
 * Accepts an array of values and ignores it entirely.
 */
object NoOpArrayListener : Function1<Array<Any?>, Unit> {
    override fun invoke(value: Array<Any?>) {
        // No operation
    }
}
