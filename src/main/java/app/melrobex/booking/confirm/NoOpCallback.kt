package app.melrobex.booking.confirm

/**
 * Does nothing; OpenGenderPicker passes it as the dialog's third argument.
 */
object NoOpCallback : Function0<Unit> {
    override fun invoke() {
        // No operation
    }
}
