/*
 * Shows a paged product list for one store and category, and opens a product's details when an
 * item is tapped. onCreate builds the presenter and analytics managers from the activity's
 * component before calling super, then reads the store, category and C4 flag from the arguments.
 * onViewCreated asks the presenter to load products with this fragment as the view, then attaches
 * the adapter. The presenter then drives the screen through submitItems and the progress methods,
 * and navigation goes through a Navigator found among the parent fragments.
 */
package com.landerel.maf.screens.productlist.item

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import app.common.android.util.MainThread
import app.di.component.AppComponent
import app.navigation.Navigator
import app.stores.productlist.item.ProductListAdapter
import app.stores.productlist.item.ProductListItemContract
import app.stores.productlist.item.ProductListItemPresenter
import com.belongi.citycenter.R
import com.landerel.maf.data.network.schemas.product.StoreProduct
import com.landerel.maf.data.usecases.stores.Product
import com.landerel.maf.screens.common.views.BaseMvpFragment
import java.util.Objects

class ProductListFragment : BaseMvpFragment<ProductListView, ProductListItemContract>(), ProductListView {

    /**
     * Kept across view recreation, so the same adapter and its list are reattached; null until the
     * first initAdapter call.
     */
    private var adapter: ProductListAdapter? = null
    private lateinit var storeName: String
    private lateinit var storeId: String
    private lateinit var categoryName: String
    /**
     * Passed unchanged to loadProducts; false when the argument is missing.
     */
    private var c4Product = false
    /**
     * Stays null if neither parent nor grandparent implements Navigator, and then
     * showProductDetails does nothing.
     */
    private var navigationInterface: Navigator? = null

    override val firebaseScreenName: Int? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The direct parent is checked first, then the parent's parent; anything deeper is not
        // searched.
        navigationInterface = parentFragment as? Navigator ?: parentFragment?.parentFragment as? Navigator
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val presentationComponent = getPresentationComponent() as AppComponent.ActivityComponentImpl
        // Throws NullPointerException right away if activityRouter is null.
        Objects.requireNonNull(presentationComponent.activityRouter)
        // These fields are assigned before super.onCreate runs.
        injectedPresenter = ProductListItemPresenter(presentationComponent.getStoreRepository(), presentationComponent.appComponent.schedulersProvider.get())
        analyticsManager = AppComponent.getAnalyticsManager(presentationComponent.appComponent)
        ecommerceAnalyticsManager = presentationComponent.appComponent.cacheProvider.get()
        remoteConfigManager = AppComponent.getMallConfig(presentationComponent.appComponent)
        super.onCreate(savedInstanceState)
        // Missing arguments become empty strings, so every lateinit field is set once onCreate
        // returns.
        storeName = getParamsSafe<String?>(KEY_STORE_NAME) ?: ""
        storeId = getParamsSafe<String?>(KEY_STORE_ID) ?: ""
        categoryName = getParamsSafe<String?>(KEY_CATEGORY_NAME) ?: ""
        c4Product = getParamsSafe<Boolean?>(KEY_C4_PRODUCT) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_product_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading is requested before the adapter is attached, and submitItems does nothing while
        // adapter is null.
        initViews()
        initAdapter()
    }

    override fun initAdapter() {
        if (adapter == null) {
            // A tapped item goes to the presenter; the screen changes only when showProductDetails
            // is called.
            adapter = ProductListAdapter { presenter.showProductDetails2(it) }
            view?.findViewById<RecyclerView>(R.id.recyclerProducts)?.adapter = adapter
        } else {
            // The fragment outlived its view: the new list gets the adapter it already has.
            view?.findViewById<RecyclerView>(R.id.recyclerProducts)?.adapter = adapter
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Shows bottom progress
     *
     * @param state - to change state
     */
    override fun changeLoadMoreProgressState(state: Boolean?) {
        adapter?.apply {
            // Both null and false hide the footer; notifyDataSetChanged redraws every row so the
            // footer appears or goes away.
            hasLoadingFooter = state == true
            notifyDataSetChanged()
        }
    }

    override fun showProgress() {
        // Wrapped in MainThread.run, unlike hideProgress, which changes the view directly.
        MainThread.run { view?.findViewById<ProgressBar>(R.id.progressLoading)?.visibility = View.VISIBLE }
    }

    override fun hideProgress() {
        view?.findViewById<ProgressBar>(R.id.progressLoading)?.visibility = View.GONE
        // Each time loading ends, the list jumps back to its first item.
        view?.findViewById<RecyclerView>(R.id.recyclerProducts)?.scrollToPosition(0)
    }

    override fun submitItems(data: PagedList<StoreProduct>?) {
        adapter?.submitList(data)
    }

    private fun initViews() {
        getStoreProducts()
    }

    /**
     * products request
     */
    private fun getStoreProducts() {
        presenter.loadProducts(storeId, categoryName, this, c4Product)
    }

    override fun showProductDetails(details: Product.ProductSnapshot) {
        // The store name from the arguments is sent along with the snapshot.
        navigationInterface?.openProductDetails(details, storeName)
    }

    companion object {

        /**
         * Public while the other keys are private, so code outside this class can use this key by
         * name.
         */
        const val KEY_C4_PRODUCT = "KEY_C4_PRODUCT"
        private const val KEY_STORE_NAME = "KEY_STORE_NAME"
        private const val KEY_STORE_ID = "KEY_STORE_ID"
        private const val KEY_CATEGORY_NAME = "KEY_CATEGORY_NAME"
    }
}
