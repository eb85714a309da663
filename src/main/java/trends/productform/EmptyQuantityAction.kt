/*
 * No-op callback for closing the quantity picker, shared through one companion instance.
 */
package trends.productform

class EmptyQuantityAction : () -> Unit {
    override fun invoke() {}

    companion object {
        val instance = EmptyQuantityAction()
    }
}
