/*
 * Error callback that ignores whatever throwable it receives, including null.
 */
package app.cart.ui

internal object NoOpErrorHandler : (Throwable?) -> Unit{
    override operator fun invoke(error: Throwable?): Unit {
        // no operation
    }
}
