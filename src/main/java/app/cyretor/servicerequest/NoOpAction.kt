/*
 * A shared zero-argument callback whose invoke does nothing.
 */
package app.cyretor.servicerequest

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
