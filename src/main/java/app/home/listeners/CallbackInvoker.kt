/*
 * Wraps an optional callback as a function that does nothing when absent.
 */
package app.home.listeners

class CallbackInvoker(private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
