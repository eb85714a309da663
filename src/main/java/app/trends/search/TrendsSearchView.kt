/*
 * View callbacks, beyond progress, that update the result count and redraw the list.
 */
package app.trends.search

import app.holder.consumer.ProgressView

interface TrendsSearchView : ProgressView {
    fun setResultCount(resultCount:Int)
    fun refreshAdapter()
}
