/*
 * onViewCreated wires the back button, the read-more toggle and a vertical list backed by
 * CampaignAdapter, then asks the presenter to load the campaign from the arguments. The presenter
 * answers through the CampaignView callbacks: showCampaign fills the header and
 * notifyFeedItemsSuccess fills the section list. Taps in the list come back through
 * CampaignAdapterListener. They either navigate through the parent Navigator or the hosting
 * NavigationRouter, or act on products through the presenter. The presenter is built in onCreate,
 * and its subscriptions are cleared in onDestroyView.
 */
package app.campaign.details

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.events.EcommerceAnalytics
import app.di.component.AppComponent
import app.home.NavigationRouter
import app.home.feed.HomeItem
import app.mall.config.MallConfig
import app.navigation.Navigator
import com.belongi.citycenter.R
import com.bumptech.glide.Glide
import com.shop.core.online.mapping.isInWishlist
import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.dranotix.calnedex.sdk.data.model.product.ProductTracking
import com.landerel.maf.data.usecases.campaign.Campaign
import com.landerel.maf.data.usecases.campaign.Card
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.screens.homescreen.home.moehome.campaign.CampaignDetailsPresenterImpl
import presentation.fragment.BaseFragment
import timber.log.Timber

/**
 * Campaign details: the campaign whose id is in the "CAMPAIGN_ID" argument, with its image, title,
 * subtitle, expandable description and its sections (participating brands, discover-more cards).
 */
class CampaignDetailsFragment : BaseFragment<CampaignDetailsPresenterImpl>(), CampaignView, CampaignAdapterListener {

    lateinit var mallConfig: MallConfig

    lateinit var ecommerceAnalyticsManager: EcommerceAnalytics

    var confirmDialog: Dialog? = null

    private lateinit var presenter: CampaignDetailsPresenterImpl

    private lateinit var adapter: CampaignAdapter

    override val layoutId: Int = R.layout.fragment_campaign_details

    override fun createPresenter() = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if the host supplies any other component type.
        val component = presentationComponent as AppComponent.ActivityComponentImpl
        component.injectDialog(this)
        // The presenter is assigned before super.onCreate because createPresenter reads this
        // lateinit field, and reading it unassigned would throw.
        presenter = CampaignDetailsPresenterImpl(this, AppComponent.getApi(component.appComponent))
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.imageBack).setOnClickListener(FinishClickListener(this))
        view.findViewById<View>(R.id.textReadMore).setOnClickListener(DescriptionToggleListener(this))
        adapter = CampaignAdapter(context, this)
        view.findViewById<RecyclerView>(R.id.recyclerCampaignSections).let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        // With no arguments nothing loads. With arguments but no "CAMPAIGN_ID" key, Bundle.getInt
        // gives 0, so campaign 0 is requested.
        val campaignId = arguments?.getInt("CAMPAIGN_ID") ?: return
        presenter.loadCampaign(campaignId)
    }

    override fun showCampaign(campaign: Campaign) {
        val view = view ?: return
        view.findViewById<TextView>(R.id.textCampaignTitle).text = campaign.title
        view.findViewById<TextView>(R.id.textCampaignSubtitle).text = campaign.subtitle
        // A null description falls back to the short description.
        view.findViewById<TextView>(R.id.textDescription).text = campaign.description ?: campaign.shortDescription
        // Without an image URL the ImageView keeps whatever it already shows.
        campaign.image?.let { Glide.with(this).load(it).into(view.findViewById<ImageView>(R.id.imageCampaign)) }
    }

    override fun notifyFeedItemsSuccess(datasource: ArrayList<out HomeItem>) {
        adapter.setItems(datasource)
    }

    override fun onSMBUError(throwable: Throwable) {
        Timber.e(throwable)
    }

    override fun showProductsTracking(productsTracking: List<ProductTracking>?) {}

    /**
     * Any product change redraws the whole list; the wishlisted and loading flags are not read
     * here.
     */
    override fun updateProductState(productData: ProductData, wishlisted: Boolean, loading: Boolean) = adapter.notifyDataSetChanged()

    override fun updateNewInSection() {}

    /** Lists every participating brand: the trends search narrowed to this campaign. */
    override fun onShowAllClicked() {
        // The same argument rule as in onViewCreated applies: no arguments means no navigation,
        // and a missing key gives id 0.
        val campaignId = arguments?.getInt("CAMPAIGN_ID") ?: return
        (parentFragment as Navigator).openTrendsSearchFragment(R.id.home, false, campaignId)
    }

    override fun onLinkClicked(link: String) {
        (context as NavigationRouter).navigateToDeepLink(link, "")
    }

    override fun onStoreClicked(store: Store) {
        (parentFragment as Navigator).showStoreDetailPage(store, R.id.home)
    }

    /**
     * The link is chosen in order: mobile deep link, then external URL, then link. For example, a
     * card with only an external URL opens that. If all three are null the tap does nothing.
     */
    override fun onCardClicked(card: Card) {
        (card.mobileDeepLink ?: card.externalUrl ?: card.link)?.let { onLinkClicked(it) }
    }

    /** The presenter takes the product confirmed in its dialog (ProductConfirmDialogListener). */
    fun getViewModel() = presenter

    /** A product tap asks to put it in the bag (ProductConfirmDialogListener). */
    override fun onSMBUProductClicked(productData: ProductData) {
        // The dialog is kept in confirmDialog, and its button and dismiss listeners receive this
        // fragment and the tapped product.
        confirmDialog = AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.shopproduct_add_to_bag_title, productData.name))
            .setPositiveButton(R.string.shopproduct_add_to_bag, ProductConfirmDialogListener(this, productData))
            .setNegativeButton(R.string.shopproduct_cancel, DialogCancelListener(this))
            .setOnDismissListener(DialogDismissListener(this))
            .show()
    }

    /** The wishlist icon adds the product to the signed-in user's wishlist, or takes it out. */
    override fun onSMBUProductWishListClicked(productData: ProductData) {
        (context as NavigationRouter).checkAuthentication {
            // This runs only inside the authentication check's callback and toggles on the
            // product's current wishlist state. A product already in the wishlist is removed, and
            // any other product is added.
            if (productData.isInWishlist()) presenter.removeFromWishlist(productData) else presenter.addToWishlist(productData)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the running subscriptions but leaves the CompositeDisposable usable, so
        // the presenter can subscribe again when a new view is created.
        presenter.compositeDisposable.clear()
    }
}
