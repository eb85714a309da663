/*
 * Shows a sort-by choice as a radio group and hands the chosen SortOption back to the caller,
 * together with the filters held by the presenter. The caller must set selectedSortBy and
 * selectedFiltersCallback before the view is created, because onViewCreated reads selectedSortBy
 * right away. Apply maps the checked radio id to a SortOption, calls the callback, logs an
 * analytics event and pops the screen. Reset puts the radio selection back to the stored option
 * and hides the bottom sheet.
 */
package app.trends.products.filter

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.annotation.Priority as ScreenName
import app.data.store.ItemSummary
import app.data.store.SortOption
import app.navigation.Navigator
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton
import com.landerel.maf.screens.trends.products.filter.TrendsStoreProductsFilterPresenterImpl
import presentation.fragment.BaseFragment

/**
 * Fragment for entering sort by for trends product filter.
 */
@ScreenName(R.string.sn_trends_store_products_filter)
class ProductsFilterFragment2 : BaseFragment<ProductsFilterPresenter>(), ProductsFilterView {

    /**
     * Called once per Apply tap, with the presenter's selected filters and the sort option just
     * chosen.
     */
    lateinit var selectedFiltersCallback: (selectedFilters: List<ItemSummary>, selectedSortBy: SortOption) -> Unit

    /**
     * Holds the last applied option; it changes only on Apply, so Reset returns to it.
     */
    lateinit var selectedSortBy: SortOption

    private var parentListener: Navigator? = null
    private val presenter: ProductsFilterPresenter by lazy {
        presentationComponent.let { TrendsStoreProductsFilterPresenterImpl(this) }
    }
    override val layoutId = R.layout.fragment_trends_store_product_filter

    /***********************
     * LifeCycle
     */

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The Navigator is looked for on the parent fragment first, then on the grandparent, and
        // stays null if neither one implements it.
        parentListener = parentFragment as? Navigator
        if (parentListener == null) {
            parentListener = parentFragment?.parentFragment as? Navigator
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view?.findViewById<RelativeLayout>(R.id.layoutTop)?.findViewById<TextView>(R.id.textTitle)?.text =
            getString(R.string.trends_sort_by)
        // Each SortOption's labelId doubles as the id of its radio button, so this preselects the
        // current option.
        this.view?.findViewById<RadioGroup>(R.id.radioGroupSortBy)?.check(selectedSortBy.labelId)
        this.view?.findViewById<RelativeLayout>(R.id.layoutTop)?.findViewById<ImageButton>(R.id.imageTopBarBack)
            ?.setOnSafeClickListener {
                // Popup this fragment
                activity?.onBackPressed()
            }
        this.view?.findViewById<TextView>(R.id.trendsProductFilterBottomSheetReset)?.setOnSafeClickListener {
            this.view?.findViewById<RadioGroup>(R.id.radioGroupSortBy)?.check(selectedSortBy.labelId)
            hideBottomSheet()
            analyticsManager.trackEvent("trends", getString(R.string.sn_trends_store_products_filter), getString(R.string.event_action_reset_button))
        }
        this.view?.findViewById<MaterialButton>(R.id.trendsProductFilterBottomSheetStoresApply)?.setOnSafeClickListener {
            // store selected sort by and pass it back to parent
            val checkedId = this@ProductsFilterFragment2.view?.findViewById<RadioGroup>(R.id.radioGroupSortBy)?.checkedRadioButtonId ?: 0
            // Any id that byId does not map, such as -1 or 0, becomes MOST_POPULAR.
            selectedSortBy = SortOption.byId[checkedId] ?: SortOption.MOST_POPULAR
            selectedFiltersCallback(presenter.getSelectedFilters(), selectedSortBy)

            analyticsManager.trackEvent("trends", getString(R.string.sn_trends_store_products_filter), getString(R.string.event_action_apply_button))
            // The callback has already run here, so the caller gets the result before this
            // fragment is popped.
            activity?.onBackPressed()
        }
        // Each change in the checked button goes to SortOptionCheckedListener, which receives this
        // fragment.
        this.view?.findViewById<RadioGroup>(R.id.radioGroupSortBy)?.setOnCheckedChangeListener(SortOptionCheckedListener(this))
    }

    /***********************
     * Presenter
     */
    override fun createPresenter(): ProductsFilterPresenter = presenter

    /***********************
     * View
     */
    fun hideBottomSheet() {
        // Only hides the sheet; no code in this class shows it again.
        this.view?.findViewById<ConstraintLayout>(R.id.trendsProductFilterBottomSheet)?.isVisible = false
    }
}
