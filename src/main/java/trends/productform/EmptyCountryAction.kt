/*
 * No-op callback for closing the country picker, shared through one companion instance.
 */
package trends.productform

class EmptyCountryAction : () -> Unit {
    override fun invoke() {}

    companion object {
        val instance = EmptyCountryAction()
    }
}
