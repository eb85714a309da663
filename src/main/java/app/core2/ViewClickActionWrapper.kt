/*
 * Wraps a (View) -> Unit and forwards each invocation to it unchanged.
 */
package app.core2

import android.view.View

class ViewClickActionWrapper(private val action: (View) -> Unit) : (View) -> Unit {

    override fun invoke(view: View) {
        action.invoke(view)
    }
}
