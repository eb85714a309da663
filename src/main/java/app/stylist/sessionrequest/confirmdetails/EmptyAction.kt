package app.stylist.sessionrequest.confirmdetails

/**
 * Represents a no-op action.
 */
internal object EmptyAction : () -> Unit {
    /**
     * Does nothing, for places that need a callback but have no action.
     */
    override fun invoke() {
    }
}
