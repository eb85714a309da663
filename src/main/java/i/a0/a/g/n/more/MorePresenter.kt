/*
 * Adds a list of more items and a handler for a chosen deep-link item to PresenterContract.
 */
package i.a0.a.g.n.more

import app.holder.consumer.PresenterContract

interface MorePresenter : PresenterContract {
    val moreItems: ArrayList<MoreAdapter.MoreItem<*>>

    fun onMoreItemSelected(featureFlag: MoreAdapter.DeepLinkItem<*>)
}
