/*
 * Callbacks that a campaign screen implements to receive taps. CampaignAdapter itself calls
 * onStoreClicked and onCardClicked from its nested store and card lists.
 */
package app.campaign.details

import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.landerel.maf.data.usecases.campaign.Card
import com.landerel.maf.data.usecases.stores.Store

interface CampaignAdapterListener {

    fun onShowAllClicked()

    fun onLinkClicked(link: String)

    fun onStoreClicked(store: Store)

    fun onCardClicked(card: Card)

    fun onSMBUProductClicked(productData: ProductData)

    fun onSMBUProductWishListClicked(productData: ProductData)
}
