package app.parking.reserve

/**
 * Adds half a step to the input.
 */
object HalfStepRounder : Function1<Number, Float> {

  override fun invoke(p1: Number): Float {
    // No rounding happens, only addition: 2 becomes 2.5.
    return p1.toFloat() + 0.50f
  }
}
