/*
 * A no-argument callback that does nothing when invoked.
 */
package app.productdetails.options

object NoOpAction : () -> Unit {
    override fun invoke() {
        //do nothing
    }
}
