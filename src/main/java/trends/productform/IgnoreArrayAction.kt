/*
 * No-op callback that accepts any array of values, shared through one companion instance.
 */
package trends.productform

class IgnoreArrayAction : (Array<out Any?>) -> Unit {
    override fun invoke(items: Array<out Any?>) {}

    companion object {
        val instance = IgnoreArrayAction()
    }
}
