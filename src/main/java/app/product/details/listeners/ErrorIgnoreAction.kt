package app.product.details.listeners

/**
 * Ignores the given [Throwable].
 */
object ErrorIgnoreAction : Function1<Throwable, Unit> {
  /**
   * Errors passed here are dropped; nothing is logged or posted.
   */
  override fun invoke(error: Throwable) {

  }
}
