package app.trends.products.filter.filterby

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.annotation.Priority as ScreenName
import app.data.store.ItemSummary
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton
import com.landerel.maf.screens.trends.products.filter.filterby.TrendsStoreProductsFilterByPresenterImpl
import com.landerel.maf.ui.base.adapters.recyclerview.BaseRecyclerView
import presentation.fragment.BaseFragment

/**
 * Fragment for showing filters (brand, country etc) in product filter screen
 */
@ScreenName(R.string.sn_trends_filter_by)
class ProductsFilterByFragment : BaseFragment<FilterByPresenter>(), FilterByView {
    companion object {
        const val defaultCount = 0
    }

    /**
     * Receives the selected items; the flag is false when the user taps the back icon
     * and true when the user taps the item count button to apply the selected filters.
     */
    lateinit var selectedFiltersCallback: (selectedFilters: List<ItemSummary>, isUseSelected: Boolean) -> Unit
    /**
     * Created in onViewCreated; any access before that throws.
     */
    lateinit var adapter: FilterByAdapter
    private val presenter: FilterByPresenter by lazy {
        // lazy defers requireContext() until first use, which must come after the fragment is
        // attached.
        presentationComponent.let { TrendsStoreProductsFilterByPresenterImpl(this, requireContext()) }
    }
    override val layoutId = R.layout.fragment_trends_store_products_filter_by

    /***********************
     * LifeCycle
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view?.findViewById<RelativeLayout>(R.id.layoutTop)?.findViewById<TextView>(R.id.textTitle)?.text =
            this.arguments?.getString("KEY_FILTER_TITLE")
        // loading data
        presenter.loadFilters()
        // set interaction listeners
        this.view?.findViewById<RelativeLayout>(R.id.layoutTop)?.findViewById<TextView>(R.id.imageTopBarBack)
            ?.setOnSafeClickListener {
                // Popup this fragment, used when user tap on back icon
                activity?.onBackPressed()
                // The same selection goes to the receiver with false, so it can tell a back tap
                // from an apply.
                selectedFiltersCallback(presenter.getSelectedItems(), false)
            }
        this.view?.findViewById<TextView>(R.id.trendsStoreProductsFilterByBottomSheetReset)?.setOnSafeClickListener {
            presenter.resetFilters()
        }
        this.view?.findViewById<MaterialButton>(R.id.trendsStoreProductsFilterByBottomSheetItemsCount)?.setOnSafeClickListener {
            // used when user tap on item count button,  for applying the selected filters
            activity?.onBackPressed()
            // true tells the receiver to apply these items.
            selectedFiltersCallback(presenter.getSelectedItems(), true)
        }
        // Initiate recycle view
        adapter = FilterByAdapter(presenter)
        val recycleView = this.view?.findViewById<BaseRecyclerView>(R.id.trendsStoreProductsFilterByRecycleView)
        recycleView?.adapter = adapter
        // Refreshes the rows with whatever loadFilters has already supplied, since loading started
        // before the adapter existed.
        adapter.notifyDataSetChanged()
        // Row taps are forwarded by adapter position; selection state lives in the presenter.
        adapter.setOnItemClickListener({ _, position ->
            presenter.selectItem(position)
        })
    }

    /***********************
     * Presenter
     */

    override fun createPresenter(): FilterByPresenter = presenter

    /***********************
     * View
     */
    override fun setResetVisible(resetVisible: Boolean) {
        if (resetVisible) {
            this.view?.findViewById<TextView>(R.id.trendsStoreProductsFilterByBottomSheetReset)?.isVisible = true
        } else {
            this.view?.findViewById<TextView>(R.id.trendsStoreProductsFilterByBottomSheetReset)?.isVisible = false
        }
    }

    override fun setItemsCount(itemsCount: Int) {
        // itemsCount is put into the string resource's format argument.
        val formatedString = resources.getString(R.string.label_trends_store_products_filter_by_items_count, itemsCount)
        this.view?.findViewById<MaterialButton>(R.id.trendsStoreProductsFilterByBottomSheetItemsCount)?.text = formatedString
    }
}
