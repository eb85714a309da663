/*
 * The fragment reads its arguments, wires the list and buttons to the presenter, then starts a
 * load. The presenter answers through CategoriesFilterView by calling initAdapter, setSheetVisible
 * and showStoresCount. The presenter owns the selection, and the ListView's checked rows mirror
 * it.
 */
package app.rx.actions

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import app.data.store.StoreProductRepository
import app.di.component.AppComponent
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.trends.CategoryFilter
import com.landerel.maf.screens.trends.categoriesfilter.TrendsCategoriesFilterPresenterImpl
import presentation.fragment.BaseFragment

/**
 * Trends category filter: lists the category filters of the current search (those of a campaign
 * when KEY_CAMPAIGN_ID is given), lets the user tick some and hands the ticked ones back through
 * selectedFiltersCallback. Filters passed in KEY_SELECTED_FILTERS start ticked (matched by id).
 */
class CategoriesFilterFragment : BaseFragment<CategoriesFilterPresenter>(), CategoriesFilterView {

    /**
     * The caller must set this before Apply is tapped; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedFiltersCallback: (ArrayList<CategoryFilter>) -> Unit

    private lateinit var presenter: CategoriesFilterPresenter

    override val layoutId: Int = R.layout.fragment_categories_filter

    override fun createPresenter() = presenter

    /**
     * The presenter is assigned before super.onCreate because createPresenter reads the lateinit
     * field, which throws if it is read while unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val component = presentationComponent as AppComponent.ActivityComponentImpl
        analyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
        presenter = TrendsCategoriesFilterPresenterImpl(this, requireContext(),
            component.storeProductRepositoryFactory.get() as StoreProductRepository, component.appComponent.schedulersProvider.get())
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle()
        val query = args.getString("KEY_SEARCH_QUERY") ?: ""
        // With no arguments the list is empty, so the sheet starts hidden and nothing starts
        // ticked.
        val selected = args.getParcelableArrayList<CategoryFilter>("KEY_SELECTED_FILTERS") ?: arrayListOf()
        val list = view.findViewById<ListView>(R.id.listCategories)
        list.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        // CHOICE_MODE_MULTIPLE flips the row's check itself, so the presenter is told the same
        // position to keep both in step.
        list.setOnItemClickListener { _, _, position, _ -> presenter.toggleCategory(position) }
        view.findViewById<TextView>(R.id.textResetFilters).setOnClickListener {
            presenter.resetFilters()
            // Clearing the presenter alone would leave the rows ticked; invalidateViews then
            // redraws them unticked.
            list.clearChoices()
            list.invalidateViews()
        }
        view.findViewById<Button>(R.id.buttonApply).setOnClickListener {
            // The filters are copied into a new list, so the caller does not hold the presenter's
            // own list.
            selectedFiltersCallback(ArrayList(presenter.getSelectedFilters()))
            finish()
        }
        setSheetVisible(selected.isNotEmpty())
        // A campaign id of 0 (or none) means the search is not limited to a campaign.
        val campaignId = args.getInt("KEY_CAMPAIGN_ID")
        if (campaignId != 0) {
            presenter.loadCategoriesWithCampaign(query, selected, campaignId)
        } else {
            // A missing KEY_IS_CALNEDEX reads as false.
            presenter.loadCategories(query, selected, args.getBoolean("KEY_IS_CALNEDEX"), 0)
        }
    }

    override fun initAdapter() {
        // This returns without effect if the presenter calls back after the view is gone.
        val list = view?.findViewById<ListView>(R.id.listCategories) ?: return
        val categories = (0 until presenter.getCategoriesCount()).map { presenter.getCategory(it) }
        list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_multiple_choice,
            categories.map { it.name ?: "" })
        // Checks come from each category's selected flag, e.g. three categories with only the
        // second selected tick row 1 alone.
        categories.forEachIndexed { index, category -> list.setItemChecked(index, category.selected) }
    }

    override fun setSheetVisible(visible: Boolean) {
        view?.findViewById<View>(R.id.layoutApplySheet)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showStoresCount(count: Int) {
        // The count both picks the plural form and fills the text.
        view?.findViewById<TextView>(R.id.textStoresCount)?.text =
            resources.getQuantityString(R.plurals.categories_filter_stores, count, count)
    }
}
