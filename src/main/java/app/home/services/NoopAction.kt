/*
 * Singleton function object whose invoke does nothing and returns Unit.
 */
package app.home.services

object NoopAction : () -> Unit { override fun invoke() = Unit }
