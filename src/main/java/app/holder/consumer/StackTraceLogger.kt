/*
 * Error consumer that prints any given throwable's stack trace.
 */
package app.holder.consumer

object StackTraceLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
