/*
 * Shows a paged list of one store's products, titled with the store name, and lets the user change
 * its sort order through a filter screen opened via a parent Navigator. onCreate reads the store
 * name and id from arguments, and onViewCreated wires the buttons and asks the presenter to load
 * products. The presenter then calls back through the view methods to submit pages, toggle
 * progress and open a product sheet. The chosen sort option is held here and passed to both the
 * presenter and the filter screen.
 */
package app.trends.storeproducts

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.paging.PagedList
import app.annotation.Priority
import app.di.component.AppComponent
import app.data.store.StoreProductRepository
import app.navigation.Navigator
import app.stores.productlist.item.ProductListAdapter
import app.trends.productdetails.sheet.TrendsProductDetailsSheet
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import com.landerel.maf.data.network.schemas.product.StoreProduct
import app.data.store.SortOption as TrendsProductsSortBy
import com.landerel.maf.databinding.FragmentTrendsStoreProductListBinding
import com.landerel.maf.screens.trends.products.TrendsStoreProductsPresenterImpl
import com.landerel.maf.ui.base.adapters.recyclerview.BaseRecyclerView
import presentation.fragment.BindingFragment

@Priority(R.string.sn_trends_store_products)
class TrendsStoreProductsFragment : BindingFragment<TrendsStoreProductsPresenter>(),
    TrendsStoreProductsView {

    /**
     * Lazy, so createPresenter returns one shared presenter to every caller: onViewCreated, the
     * item click and filterResult. Building it requires presentationComponent to be an
     * AppComponent.ActivityComponentImpl.
     */
    private val presenterLazy: Lazy<TrendsStoreProductsPresenter> = lazy {
        TrendsStoreProductsPresenterImpl(
            this,
            (presentationComponent as AppComponent.ActivityComponentImpl).storeProductRepositoryFactory.get() as StoreProductRepository,
            (presentationComponent as AppComponent.ActivityComponentImpl).appComponent.schedulersProvider.get()
        )
    }

    override val layoutId: Int
        get() = R.layout.fragment_trends_store_product_list

    override fun createPresenter(): TrendsStoreProductsPresenter = presenterLazy.value

    /**
     * Kept across view recreation so onViewCreated can reattach the same adapter instead of
     * building a new one.
     */
    private var storeProductAdapter: ProductListAdapter? = null
    private var navigator : Navigator? = null
    /**
     * Null until the filter screen returns a choice; until then loads fall back to MOST_POPULAR.
     */
    private var sortBy: TrendsProductsSortBy? = null

    lateinit var storeName: String
    private lateinit var storeId: String

    /**
     * The sheet receives the product under KEY_CAR_PLATE and the store name under KEY_STORE_NAME,
     * and each open is logged.
     */
    override fun openProduct(product: StoreProduct) {
        val args = Bundle()
        args.putParcelable("KEY_CAR_PLATE", product)
        args.putString("KEY_STORE_NAME", storeName)
        val productDetailsSheet = TrendsProductDetailsSheet()
        productDetailsSheet.arguments = args
        productDetailsSheet.show(childFragmentManager, "")

        analyticsManager.trackEvent(
                "trends",
                getString(R.string.sn_trends_store_products),
                getString(R.string.event_action_open_trends_product)
            )
    }

    override fun submitProducts(products: PagedList<StoreProduct>) {
        storeProductAdapter?.submitList(products)
    }

    /**
     * View.post queues the callback on the UI thread; if the view or progress image is absent, the
     * callback never runs.
     */
    override fun postToProgressView(callback: () -> Unit) {
        view?.findViewById<ImageView>(R.id.progressLoading)
            ?.post(callback)
    }

    override fun changeLoadMoreProgressState(isVisible: Boolean?) {
        // Both null and false hide the footer, and the whole list is rebound to add or remove it.
        storeProductAdapter?.apply {
            hasLoadingFooter = (isVisible == true)
            notifyDataSetChanged()
        }
    }

    override fun hideProgress() {
        view?.findViewById<ImageView>(R.id.progressLoading)?.visibility = View.GONE
    }

    override fun showProgress() {
        view?.findViewById<ImageView>(R.id.progressLoading)?.visibility = View.VISIBLE
    }

    /**
     * If neither the parent nor the grandparent is a Navigator, navigator stays null and the
     * filter taps do nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The navigator is either the parent or the grandparent fragment
        navigator = parentFragment as? Navigator ?: parentFragment?.parentFragment as? Navigator
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
        // Both arguments must be present as Strings; a missing key makes the cast of null fail.
        storeName = arguments?.get("KEY_STORE_NAME") as String
        storeId = arguments?.get("KEY_STORE_ID") as String
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view?.findViewById<RelativeLayout>(R.id.layoutTop)?.let {
            it.findViewById<TextView>(R.id.textTitle)?.text = storeName
        }

        // When the view is recreated after a filter choice, this reloads with the kept sortBy
        // rather than the default.
        createPresenter().loadProducts(
            this,
            storeId,
            sortBy ?: TrendsProductsSortBy.MOST_POPULAR
        )
        val topLayout = this.view?.findViewById<RelativeLayout>(R.id.layoutTop)
        topLayout?.findViewById<ImageButton>(R.id.imageTopBarBack)?.let {
            it.setOnSafeClickListener {
                activity?.onBackPressed()
            }
        }

        // This label and the selected-filter root below open the same filter screen with the
        // current sortBy, and the choice comes back to filterResult.
        this.view?.findViewById<TextView>(R.id.textFilterNotSelected)?.let {
            it.setOnSafeClickListener {
                navigator?.navigateToTrendsProductsFilter(sortBy, this::filterResult)
                trackEvent(R.string.event_action_filter_button)
            }
        }

        this.view?.findViewById<LinearLayout>(R.id.layoutFilterSelectedRoot)?.let {
            it.setOnSafeClickListener {
                navigator?.navigateToTrendsProductsFilter(sortBy, this::filterResult)
                trackEvent(R.string.event_action_filter_button)
            }
        }

        this.view?.findViewById<TextView>(R.id.textReset)?.let {
            it.setOnSafeClickListener {
               (binding as FragmentTrendsStoreProductListBinding).setFilterCount(0)
                trackEvent(R.string.event_action_reset_button)
            }
        }

        // On the first view, this builds the adapter and forwards item clicks to
        // onProductSelected; on later views it reattaches the kept adapter and rebinds it.
        if (storeProductAdapter == null) {
            storeProductAdapter = ProductListAdapter {
                createPresenter().onProductSelected(it)
            }
            this.view?.findViewById<BaseRecyclerView>(R.id.recyclerProducts)?.adapter = storeProductAdapter
        } else {
            this.view?.findViewById<BaseRecyclerView>(R.id.recyclerProducts)?.adapter = storeProductAdapter
            storeProductAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The list's size becomes the shown filter count, so two entries show 2. sortBy is stored for
     * later filter opens and view recreation, then products reload with it.
     */
    private fun filterResult(list: List<*>, sortBy: TrendsProductsSortBy) {
        this.sortBy = sortBy
        (binding as FragmentTrendsStoreProductListBinding).setFilterCount(list.size)
        createPresenter().loadProducts(this, storeId, sortBy)
    }

    /**
     * Logs under the category trends with this screen's name and the given action string.
     */
    private fun trackEvent(@StringRes textId: Int) {
        analyticsManager.trackEvent(
            "trends",
            getString(R.string.sn_trends_store_products),
            getString(textId)
        )
    }
}
