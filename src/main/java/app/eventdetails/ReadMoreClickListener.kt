/*
 * Forwards a tap to the adapter's onReadMoreClicked callback with the item's url and title, read
 * at tap time.
 */
package app.eventdetails

import android.view.View

class ReadMoreClickListener(
    private val adapter: EventDetailsAdapter,
    private val readMoreItem: EventDetailsAdapter.ReadMoreItem
) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        adapter.onReadMoreClicked(readMoreItem.url, readMoreItem.title)
    }
}
