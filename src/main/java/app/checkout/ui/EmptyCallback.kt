/*
 * A () -> Unit whose invoke does nothing, for callers that need a callback with no effect.
 */
package app.checkout.ui

class EmptyCallback : () -> Unit {

    override fun invoke() {
    }
}
