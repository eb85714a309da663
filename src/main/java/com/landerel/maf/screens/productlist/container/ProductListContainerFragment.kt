/*
 * Shows a store's products as swipeable category tabs. newInstance puts the store name, store id
 * and c4Product flag in the arguments. onCreate builds the presenter from the store repository and
 * schedulers and then reads those values back. onViewCreated sets up the toolbar and asks the
 * presenter to load categories. bindItems is the view callback that receives the tab list: it
 * installs a pager adapter and links the tab strip to it.
 */
package com.landerel.maf.screens.productlist.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.di.component.AppComponent
import app.stores.productlist.container.ProductListContainerContract
import app.stores.productlist.container.ProductListContainerPresenter
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import com.google.android.material.tabs.TabLayout
import com.landerel.maf.screens.common.views.BaseMvpFragment
import java.util.ArrayList
import java.util.Objects
import java.util.Locale

class ProductListContainerFragment : BaseMvpFragment<ProductListContainerView, ProductListContainerContract>(), ProductListContainerView {

    companion object {
        private const val KEY_STORE_NAME = "KEY_STORE_NAME"
        private const val KEY_STORE_ID = "KEY_STORE_ID"
        private const val KEY_C4_PRODUCT = "KEY_C4_PRODUCT"

        fun newInstance(storeName: String, storeId: String, c4Product: Boolean): ProductListContainerFragment = ProductListContainerFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_STORE_NAME, storeName)
                putString(KEY_STORE_ID, storeId)
                putBoolean(KEY_C4_PRODUCT, c4Product)
            }
        }
    }

    private lateinit var storeName: String
    private lateinit var storeId: String
    /**
     * Stays false until onCreate reads the argument; the value is passed to the presenter and to
     * every page.
     */
    private var c4Product = false

    /**
     * Created only in bindItems; reading it before categories are bound throws.
     */
    private lateinit var adapter: ProductsPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are taken by hand from the presentation component
        val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
        val activityPresenter = component.activityPresenter
        val storeUseCase = component.getStoreRepository()
        val schedulersProvider = component.appComponent.schedulersProvider.get()
        Objects.requireNonNull(activityPresenter)
        // The presenter and the other collaborators are assigned before super.onCreate, so they
        // are in place when the base class's onCreate runs.
        injectedPresenter = ProductListContainerPresenter(storeUseCase, schedulersProvider)
        analyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
        ecommerceAnalyticsManager = component.appComponent.cacheProvider.get()
        remoteConfigManager = AppComponent.getMallConfig(component.appComponent)
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to an empty string or false, so loadCategories always gets a
        // non-null value.
        storeName = getParamsSafe(KEY_STORE_NAME) as String? ?: ""
        storeId = getParamsSafe(KEY_STORE_ID) as String? ?: ""
        c4Product = getParamsSafe(KEY_C4_PRODUCT) as Boolean? ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_product_list_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews()

        // Runs after bindViews, so the toolbar is ready first; it runs on every view creation, so
        // a view rebuilt from the back stack loads categories again.
        presenter.loadCategories(storeId, c4Product)
    }

    override val firebaseScreenName: Int? = R.string.sn_product_list

    /*Views*/

    override fun onBackPressed(): Boolean {
        // Returning true marks the back press as consumed once finish() has been requested.
        finish()
        return true
    }

    override fun bindItems(storeCategoriesTabs: ArrayList<ProductsPagerAdapter.PagerItem>) {
        // Each call replaces any earlier adapter; childFragmentManager ties the page fragments to
        // this fragment's lifecycle.
        adapter = ProductsPagerAdapter(childFragmentManager, storeCategoriesTabs, storeName, storeId, c4Product)
        view?.findViewById<ViewPager>(R.id.pagerProducts)?.adapter = adapter
        // setupWithViewPager creates one tab per page and takes each label from the adapter's
        // getPageTitle.
        view?.findViewById<TabLayout>(R.id.tabLayout)
                ?.setupWithViewPager(view?.findViewById<ViewPager>(R.id.pagerProducts))
    }

    /*Views End*/

    private fun bindViews() {
        // The formatted title, store name included, is upper-cased with the device locale.
        view?.findViewById<RelativeLayout>(R.id.toolbar)?.findViewById<TextView>(R.id.textTitle)?.text =
                fragmentContext.getString(R.string.products_list_title, storeName).uppercase(Locale.getDefault())
        view?.findViewById<RelativeLayout>(R.id.toolbar)?.findViewById<ImageView>(R.id.imageTopBarBack)
                ?.setOnSafeClickListener {
                    activity?.onBackPressed()
                }
    }

}
