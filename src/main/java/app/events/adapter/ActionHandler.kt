/*
 * Function wrapper around an optional no-argument callback; invoking it with a null callback does
 * nothing.
 */
package app.events.adapter

class ActionHandler(
     private val callback: (() -> Unit)?
) : Function0<Unit> {
    override fun invoke() {
        callback?.invoke()
    }
}
