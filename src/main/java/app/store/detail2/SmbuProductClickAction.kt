/*
 * Routes a click at index i by the clicked view's id. The row root reports a product click, and
 * the badge image reports a wish-list click. Any other id, a null item list or a null item does
 * nothing.
 */
package app.store.detail2

import android.view.View
import com.belongi.citycenter.R

class SmbuProductClickAction(
    private val productState: NewStoreDetailAdapter.CalneDexStoreProducts,
    private val owner: NewStoreDetailAdapter
) :
    (View, Int) -> Unit {
    override fun invoke(v: View, i: Int) {
        when (v.id) {
            R.id.rootLayout -> {
                this.productState.items?.get(i)
                    ?.let { this.owner.listener.onSMBUProductClicked(it) }
            }
            R.id.badgeImage -> {
                this.productState.items?.get(i)
                    ?.let { this.owner.listener.onSMBUProductWishListClicked(it) }
            }
        }
    }
}
