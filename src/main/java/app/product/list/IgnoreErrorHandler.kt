package app.product.list

/**
 * For requests whose failure should leave the screen unchanged; nothing is logged or shown.
 */
object IgnoreErrorHandler : (Throwable) -> Unit {
  // Errors are deliberately ignored.
  override fun invoke(error: Throwable) {
  }
}
