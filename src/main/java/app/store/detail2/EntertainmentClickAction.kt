/*
 * On a click, passes the i-th product and the index i to the owner's listener; a null product list
 * ignores the click.
 */
package app.store.detail2

import android.view.View

class EntertainmentClickAction(
    private val entertainmentState: NewStoreDetailAdapter.EntertainmentItem,
    private val owner: NewStoreDetailAdapter
) :
    (View, Int) -> Unit {
    override fun invoke(v: View, i: Int) {
        this.entertainmentState.storeProperties.products?.let {
            this.owner.listener.onEntertainmentStoreClicked(it[i], i)
        }
    }
}
