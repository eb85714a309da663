package app.melrobex.booking.confirm

/**
 * Does nothing; OpenCountryPicker passes it as the dialog's third argument.
 */
object NoOpAction : Function0<Unit> {
    override fun invoke() {
        // No operation
    }
}
