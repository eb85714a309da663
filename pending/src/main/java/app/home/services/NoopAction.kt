package app.home.services

/**
 * A zero-argument callback that does nothing, for places that require one.
 */
object NoopAction : kotlin.jvm.functions.Function0<kotlin.Unit> { override fun invoke() = Unit }
