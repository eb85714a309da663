/*
 * A shared zero-argument callback that does nothing when invoked.
 */
package app.stylist.sessionrequest

object NoOpAction: () -> Unit{
    override fun invoke() {
    }

}
