/*
 * Error handler, usable as (Throwable) -> Unit, that discards every throwable.
 */
package app.home.feed

internal object IgnoreErrorCallback : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        // Errors are ignored.
    }
}
