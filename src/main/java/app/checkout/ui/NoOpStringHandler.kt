package app.checkout.ui

/**
 * A shared stateless handler for string callbacks whose value is ignored.
 */
object NoOpStringHandler : (String) -> Unit {
    override fun invoke(p1: String) {
        // Interface callback - intentionally empty
    }
}
