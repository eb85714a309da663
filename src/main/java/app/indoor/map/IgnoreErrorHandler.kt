/*
 * Error consumer that discards every Throwable it receives.
 */
package app.indoor.map

object IgnoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
    }
}
