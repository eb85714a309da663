package app.campaign.details

import android.view.View
import com.belongi.citycenter.R

/**
 * A tap on a product of the new-in section: the wishlist icon goes to the wishlist callback, the
 * rest of the card to the product callback.
 */
class ProductClickHandler(private val item: CampaignAdapter.NewInItem, private val owner: CampaignAdapter) : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        val product = item.products?.getOrNull(position) ?: return
        if (view.id == R.id.imageWishlist) owner.campaignAdapterListener.onSMBUProductWishListClicked(product)
        else owner.campaignAdapterListener.onSMBUProductClicked(product)
    }
}
