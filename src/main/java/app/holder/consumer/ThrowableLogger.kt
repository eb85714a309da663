/*
 * Error consumer that prints each received throwable's stack trace to standard error.
 */
package app.holder.consumer

object ThrowableLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
