package app.product.details.listeners

/**
 * Does nothing when invoked.
 */
object EmptyAction : Function0<Unit> {
  /**
   * Serves as a no-op for any no-argument callback.
   */
  override fun invoke() {

  }
}
