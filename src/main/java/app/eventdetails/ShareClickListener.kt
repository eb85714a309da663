/*
 * Click callback that passes its bound head item to the adapter's onCalendarClicked handler.
 */
package app.eventdetails

import android.view.View

class ShareClickListener(val holder: EventDetailsAdapter, val item: EventDetailsAdapter.HeadItem) :
        (View) -> Unit {
    override fun invoke(view: View) {
        holder.onCalendarClicked(item)
    }
}
