/*
 * Accepts an array of arguments and discards it, doing nothing.
 */
package app.cyretor.confirmdetails

internal object ArrayArgumentIgnorer : (Array<Any?>) -> Unit {
    override fun invoke(v: Array<Any?>) { /* ignored */ }
}
