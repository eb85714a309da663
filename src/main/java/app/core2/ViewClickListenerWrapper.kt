/*
 * Same forwarding as ViewClickActionWrapper, except the wrapped action is public.
 */
package app.core2

import android.view.View

class ViewClickListenerWrapper(val action: (View) -> Unit) : (View) -> Unit {

    override fun invoke(view: View) {
        action.invoke(view)
    }
}
