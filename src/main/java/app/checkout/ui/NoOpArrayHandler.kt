package app.checkout.ui

/**
 * A shared stateless handler for array callbacks whose arguments are ignored.
 */
object NoOpArrayHandler : (Array<Any>) -> Unit {
    override fun invoke(p1: Array<Any>) {
        // Interface callback - intentionally empty
    }
}
