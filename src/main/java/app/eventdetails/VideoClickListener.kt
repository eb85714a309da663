/*
 * Forwards a tap on any view to the adapter's onVideoClicked callback with the held item.
 */
package app.eventdetails

import android.view.View

class VideoClickListener(private val adapter: EventDetailsAdapter, private val videoItem: EventDetailsAdapter.VideoItem) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        adapter.onVideoClicked(videoItem)
    }
}
