/*
 * Runs the optional no-argument callback when invoked, or nothing if it is null.
 */
package app.events.adapter

class ResetHandler(private val callback: (() -> Unit)?) : Function0<Unit> {
    override fun invoke() {
        callback?.invoke()
    }
}
