package app.cart.ui

/**
 * Ignores every error and leaves all state unchanged.
 */
internal object NoOpErrorHandler : kotlin.jvm.functions.Function1<Throwable?, Unit>{
    override operator fun invoke(error: Throwable?): Unit {
        // no operation
    }
}
