/*
 * A callback that accepts any array of values and discards it.
 */
package app.address.edit

object IgnoreArrayResult : (Array<out Any>) -> Unit {
  override fun invoke(values: Array<out Any>) = Unit
}
