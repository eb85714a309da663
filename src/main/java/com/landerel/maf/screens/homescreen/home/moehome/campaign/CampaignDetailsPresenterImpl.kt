/*
 * Loads one campaign through MallApi, wraps the response in Campaign and shows it on CampaignView,
 * followed by the feed rows that sections builds. The bag and wishlist actions go through
 * ApiFacade. Each request runs on the io scheduler, reports on the main thread and is held in
 * compositeDisposable, and every failure goes to ErrorHandler with this presenter. campaign stays
 * null until the first load succeeds, and isReady reports exactly that.
 */
package com.landerel.maf.screens.homescreen.home.moehome.campaign

import app.campaign.details.CampaignAdapter
import app.campaign.details.CampaignView
import app.campaign.details.ErrorHandler
import app.data.network.api.MallApi
import app.holder.consumer.PresenterContract
import app.home.feed.HomeItem
import com.dranotix.calnedex.sdk.data.model.product.ProductsTracking
import com.landerel.maf.data.usecases.campaign.Campaign
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.dranotix.calnedex.sdk.data.request.CartRequest
import smbu.client.ApiFacade

/**
 * Campaign details: loads the campaign (GET /malls/moe/campaigns/{id}), shows it, then its sections:
 * the participating (featured) brands and the discover-more cards, each when the campaign has it.
 */
class CampaignDetailsPresenterImpl(val view: CampaignView, private val api: MallApi) : PresenterContract {

    var productsTracking: ProductsTracking? = null

    /**
     * Set only in loadCampaign's success branch, so a failed load leaves any earlier campaign in
     * place.
     */
    var campaign: Campaign? = null

    /**
     * Holds every subscription this presenter starts, including the load and the bag and wishlist
     * calls.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * Becomes true once any campaign has loaded and does not go back to false after a later failed
     * load.
     */
    override fun isReady(): Boolean = campaign != null

    fun loadCampaign(campaignId: Int) {
        view.showProgress()
        // The mapping into Campaign also runs on the io thread, because subscribeOn moves the
        // whole upstream there. The progress shown here is hidden in the success branch, and on
        // failure it is left to ErrorHandler.
        compositeDisposable.add(api.getCampaign(campaignId)
            .map { Campaign(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Stored before the view calls, so isReady is already true when the view reacts to
                // the new campaign.
                campaign = it
                view.hideProgress()
                view.showCampaign(it)
                // sections can return an empty list, and the view receives it like any other.
                view.notifyFeedItemsSuccess(sections(it))
            }, ErrorHandler(this)))
    }

    /** The product confirmed in its dialog goes in the bag (smbu/v1/cart), one of it. */
    fun onProductConfirmed(product: ProductData) {
        // The quantity is fixed at 1, and success only hides progress without updating any count
        // or product state on the view.
        compositeDisposable.add(ApiFacade.addToCart(CartRequest(product.id.toString(), 1))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.hideProgress() }, ErrorHandler(this)))
    }

    /** Adds the product to the signed-in user's wishlist (POST smbu/v1/wishlist). */
    fun addToWishlist(product: ProductData) {
        compositeDisposable.add(ApiFacade.previewCart(CartRequest(product.id.toString()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The flag is changed on the passed object itself, so any list holding that same
                // instance reflects it. The first boolean given to updateProductState mirrors the
                // new wishlist state.
                product.inWishlist = true
                view.updateProductState(product, true, false)
            }, ErrorHandler(this)))
    }

    /**
     * Mirrors addToWishlist: it clears the flag and passes false as the first argument to
     * updateProductState.
     */
    fun removeFromWishlist(product: ProductData) {
        compositeDisposable.add(ApiFacade.deleteFromWishlist(product.id.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                product.inWishlist = false
                view.updateProductState(product, false, false)
            }, ErrorHandler(this)))
    }

    /**
     * Builds at most two rows in a fixed order, brands first and then discover-more. For example,
     * a campaign with brands info and three feature stores but no cards yields one
     * BrandsSectionItem.
     */
    private fun sections(campaign: Campaign): ArrayList<HomeItem> {
        val items = arrayListOf<HomeItem>()
        val brands = campaign.sectionsInfo?.participatingBrands
        // The row needs both the section's text info and at least one feature store. A missing
        // title, description or ctaLabel becomes an empty string rather than dropping the row.
        if (brands != null && campaign.featureStores.isNotEmpty()) {
            items.add(CampaignAdapter.BrandsSectionItem(brands.title ?: "", brands.description ?: "",
                campaign.featureStores, brands.ctaLabel ?: ""))
        }
        val cardsCategory = campaign.sectionsInfo?.cardsCategory
        val cards = campaign.cards
        // Cards are sorted by ascending order, with a null order mapped to Int.MAX_VALUE so
        // unordered cards go last; for example, orders 2, null, 1 become 1, 2, null. sortedBy is
        // stable, so ties keep their incoming order.
        if (cardsCategory != null && !cards.isNullOrEmpty()) {
            items.add(CampaignAdapter.DiscoverMoreItem(cardsCategory.title ?: "", cardsCategory.description ?: "",
                ArrayList(cards.sortedBy { it.order ?: Int.MAX_VALUE })))
        }
        return items
    }
}
