package app.parking.reserve

/**
 * Filters the input to only allow values less than or equal to 4
 */
class FourOrLessFilter(unused: Float) : Function1<Number, Boolean> {
  /**
   * The constructor argument is ignored. 4 passes, 4.01 fails.
   */
  override operator fun invoke(p1: Number) = p1.toFloat() <= 4.0f
}
