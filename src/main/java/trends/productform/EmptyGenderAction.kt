/*
 * No-op callback for closing the gender picker, shared through one companion instance.
 */
package trends.productform

class EmptyGenderAction : () -> Unit {
    override fun invoke() {}

    companion object {
        val instance = EmptyGenderAction()
    }
}
