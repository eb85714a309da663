package app.cyretor.confirmdetails

/**
 * Action with no arguments that does nothing when invoked.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() { /* nothing */ }
}
