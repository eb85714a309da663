/*
 * Forwards a clicked view and its position to the NewArrivalsConstraint's onItemClickListener, and
 * does nothing while that listener is null.
 */
package app.newarrivals.listener

import android.view.View
import com.dranotix.malls.features.calnedex.presentation.newarrivals.view.NewArrivalsConstraint

class NewArrivalsClickHandler(private val constraint: NewArrivalsConstraint) : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        constraint.onItemClickListener?.invoke(view, position)
    }
}
