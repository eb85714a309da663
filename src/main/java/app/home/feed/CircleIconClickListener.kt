package app.home.feed

import android.view.View

/**
 * Hands the tapped icon to the adapter's click callback.
 */
class CircleIconClickListener(
    private val adapter: CircleIconAdapter,
    private val item: CircleIconAdapter.CircleIcon
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onItemClicked(item)
    }
}
