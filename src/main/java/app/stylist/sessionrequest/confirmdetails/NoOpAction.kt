package app.stylist.sessionrequest.confirmdetails

/** Action that does nothing. */
object NoOpAction: () -> Unit {
    /**
     * Shared singleton for callers that need a () -> Unit with no effect.
     */
    override fun invoke() {}
}
