/*
 * Forwards a clicked view and its position to the NewInConstraint's onItemClickListener, and does
 * nothing while that listener is null.
 */
package app.newin.listener

import android.view.View
import com.dranotix.malls.features.calnedex.presentation.newin.view.NewInConstraint

class NewInClickHandler(private val constraint: NewInConstraint) : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        constraint.onItemClickListener?.invoke(view, position)
    }
}
