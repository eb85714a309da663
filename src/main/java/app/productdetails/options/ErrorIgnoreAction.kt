/*
 * A Throwable handler that discards every error it is given.
 */
package app.productdetails.options

object ErrorIgnoreAction : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // do nothing
    }
}
