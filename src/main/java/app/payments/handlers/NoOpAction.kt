/*
 * Zero-argument function object whose invoke does nothing, shared as a single instance.
 */
package app.payments.handlers

object NoOpAction : () -> Unit {
  override fun invoke() {
  }

}
