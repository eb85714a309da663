/*
 * Error callback that logs the throwable at error level through Timber.
 */
package app.product.details.listeners

object ThrowableReporter : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        timber.log.Timber.e(throwable)
    }
}
