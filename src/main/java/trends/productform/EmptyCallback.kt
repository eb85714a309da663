/*
 * A shared no-argument callback whose invoke does nothing.
 */
package trends.productform

object EmptyCallback : () -> Unit {

    override fun invoke() {
    }
}
