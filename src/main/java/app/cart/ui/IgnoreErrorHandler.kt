/*
 * Error callback that discards every throwable without touching any state or error holder.
 */
package app.cart.ui

object IgnoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {}
}
