package app.product.details.listeners

/**
 * Stateless object, so one shared instance can serve every error callback.
 */
object ThrowableReporter : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        v.a.a.c(throwable)
    }
}
