/*
 * Keeps a row's label text in step with an ExpandableTextView. Expanding sets the read_less string
 * and collapsing sets the read_more string. Both are set as HTML on the row's textReadMore view.
 */
package app.store.detail

import android.view.View
import android.widget.TextView
import at.blogc.android.views.ExpandableTextView
import app.ui.util.setHtmlText
import com.belongi.citycenter.R

class ReadMoreExpandListener(private val itemView : View, private val controller : StoreDetailAdapter) : ExpandableTextView.OnExpandListener {
    override fun onExpand(view: ExpandableTextView) {
        val readMore = controller.context.resources.getString(R.string.read_less)
        // If the row has no textReadMore view, the ?. skips the update and nothing changes.
        itemView.findViewById<TextView>(R.id.textReadMore)?.setHtmlText(readMore)

    }
    override fun onCollapse(view: ExpandableTextView) {
        val readMore = controller.context.resources.getString(R.string.read_more)
        itemView.findViewById<TextView>(R.id.textReadMore)?.setHtmlText(readMore)
    }
}
