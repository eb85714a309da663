/*
 * Shows one store product on a details screen and routes its buy-now action. newInstance puts the
 * store name and a product snapshot in the arguments bundle. onCreate copies them onto the
 * presenter, and onViewCreated reads them back from the presenter to fill the layout. A buy-now
 * tap goes to the presenter, and navigateTWebView opens the web page through the host's
 * NavigationRouter and then logs an analytics event.
 */
package com.landerel.maf.screens.productdetails

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.injection.AppState
import app.di.component.AppComponent
import app.home.NavigationRouter
import app.screens.productdetails.ProductDetailsPresenter
import app.screens.productdetails.ProductDetailsPresenterImpl
import app.ui.util.getImageLoader
import app.ui.util.setOnSafeClickListener
import app.ui.util.setVisibleOrGone
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.stores.Product
import com.landerel.maf.screens.common.views.BaseMvpFragment
import java.util.HashMap
import java.util.Objects
import java.util.Locale

class ProductDetailsFragment : BaseMvpFragment<ProductDetailsView, ProductDetailsPresenter>(), ProductDetailsView {

    /**
     * Set in onAttach; it must be assigned before navigateTWebView runs, or the lateinit read
     * throws.
     */
    private lateinit var activityInterface: NavigationRouter

    companion object {
        private const val KEY_STORE_NAME = "KEY_STORE_NAME"
        private const val KEY_PRODUCT_DETAILS = "KEY_PRODUCT_DETAILS"

        /**
         * The snapshot is stored as a Parcelable, so the arguments survive fragment recreation and
         * are read back in onCreate under the same keys.
         */
        fun newInstance(storeName: String, product: Product.ProductSnapshot): ProductDetailsFragment = ProductDetailsFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_STORE_NAME, storeName)
                putParcelable(KEY_PRODUCT_DETAILS, product)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement NavigationRouter; with any other host this cast throws
        // ClassCastException.
        activityInterface = context as NavigationRouter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are taken by hand from the presentation component
        val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
        // Throws a NullPointerException straight away when the component has no activity
        // presenter.
        Objects.requireNonNull(component.activityPresenter)
        // All four collaborators are assigned before super.onCreate, so they are already set when
        // the base class's onCreate runs.
        injectedPresenter = ProductDetailsPresenterImpl()
        analyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
        ecommerceAnalyticsManager = component.appComponent.cacheProvider.get()
        remoteConfigManager = AppComponent.getMallConfig(component.appComponent)
        super.onCreate(savedInstanceState)
        presenter.also {
            // A missing store name becomes an empty string, but a missing snapshot fails the
            // non-null assertion, so the fragment has to be created through newInstance.
            it.storeName = getParamsSafe(KEY_STORE_NAME) as String? ?: ""
            it.productDetails = getParamsSafe<Any>(KEY_PRODUCT_DETAILS)!! as Product.ProductSnapshot
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_smbonline_product_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Runs after initViews, so the store-specific title set here replaces the generic offers
        // title.
        bindProductDetails()
    }

    override val firebaseScreenName: Int?
        get() = R.string.sn_product_details

    override fun navigateTWebView(title: String, url: String) {
        // The third argument is always an empty string, and the analytics event is sent only after
        // the navigation call returns.
        activityInterface.openWebActivity(title, url, "")
        sendBuyNowAnalyticsEvent()
    }

    private fun initViews() {
        view?.findViewById<RelativeLayout>(R.id.layoutTopBar)?.apply {
            findViewById<TextView>(R.id.textTitle)?.setText(R.string.offers_page_title)
        }
        view?.findViewById<RelativeLayout>(R.id.layoutTopBar)?.findViewById<ImageView>(R.id.imageTopBarBack)
                ?.setOnSafeClickListener {
                    activity?.onBackPressed()
                }
    }

    private fun bindProductDetails() {
        view?.findViewById<RelativeLayout>(R.id.layoutTopBar)?.findViewById<TextView>(R.id.textTitle)?.text =
                fragmentContext.resources.getString(R.string.products_details_title, presenter.storeName)

        // Upper-casing uses the device locale, so the result depends on the language setting;
        // under Turkish, for example, i becomes a dotted capital İ.
        view?.findViewById<TextView>(R.id.textProductTitle)?.text = presenter.productDetails.title.uppercase(Locale.getDefault())

        // A null description hides the view, while an empty but non-null one still makes it
        // visible with no text.
        presenter.productDetails.description?.let {
            view?.findViewById<TextView>(R.id.textDescription)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.textDescription)?.text = it
        } ?: run {
            view?.findViewById<TextView>(R.id.textDescription)?.visibility = View.GONE
        }

        // With no image URL nothing is loaded and the ImageView keeps what the layout gave it; the
        // view lookup is asserted non-null here.
        presenter.productDetails.image?.let {
            fragmentContext.getImageLoader().asDrawable()
                    .load(it)
                    .into(view?.findViewById<ImageView>(R.id.imageProduct)!!)
        }

        // Same rule as the description: the price is shown only when it is non-null.
        presenter.productDetails.price?.let {
            view?.findViewById<TextView>(R.id.textPrice)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.textPrice)?.text = it
        } ?: run {
            view?.findViewById<TextView>(R.id.textPrice)?.visibility = View.GONE
        }

        // When isC4Product is null the buy-now group keeps its layout visibility; true shows it
        // and false removes it from the layout.
        presenter.productDetails.isC4Product?.let {
            view?.findViewById<Group>(R.id.groupBuyNow)?.setVisibleOrGone(it)
        }

        // The click only hands the current snapshot to the presenter.
        view?.findViewById<Button>(R.id.buttonBuyNow)?.setOnClickListener {
            presenter.openStoreWebsite(presenter.productDetails)
        }
    }

    private fun sendBuyNowAnalyticsEvent() {
        // The mall name is read from AppState when the event is sent, not when the screen opened.
        val attributes = HashMap<String, String>()
        attributes["area_name"] = getString(R.string.area_product_details)
        attributes["action_name"] = getString(R.string.action_buy_now)
        attributes["mall_name"] = AppState.activeMall.name
        analyticsManager.logFirebaseEvent("product_online_shopping", attributes)
    }
}
