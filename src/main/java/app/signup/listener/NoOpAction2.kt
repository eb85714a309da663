/*
 * Singleton zero-argument callback whose invoke does nothing, for slots that require a Function0.
 */
package app.signup.listener

object NoOpAction2 : Function0<Unit> {
    override fun invoke() {}
}
