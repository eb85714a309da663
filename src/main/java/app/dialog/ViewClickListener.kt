/*
 * Wraps a lambda as a function object that forwards each click.
 */
package app.dialog

import android.view.View

class ViewClickListener(private val listener: (view: View) -> Unit) : (View) -> Unit {
    override fun invoke(view: View) {
        listener(view)
    }

}
