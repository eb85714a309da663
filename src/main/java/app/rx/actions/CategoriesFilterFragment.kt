package app.rx.actions

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import app.di.component.AppComponent
import app.holder.consumer.PresenterContract
import app.injection.AppState
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.trends.CategoryFilter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import presentation.fragment.BaseFragment
import timber.log.Timber

/**
 * Trends category filter: lists the category filters of the current search (limited to a
 * campaign when KEY_CAMPAIGN_ID is given), lets the user tick some and hands the ticked ones back
 * through selectedFiltersCallback. Filters passed in KEY_SELECTED_FILTERS start ticked (matched
 * by id).
 */
class CategoriesFilterFragment : BaseFragment<CategoriesFilterFragment.FilterLoader>() {

    lateinit var selectedFiltersCallback: (ArrayList<CategoryFilter>) -> Unit

    private val loader = FilterLoader()

    private var categories: List<CategoryFilter> = emptyList()

    override val layoutId: Int = R.layout.fragment_categories_filter

    override fun createPresenter() = loader

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = presentationComponent as AppComponent.ActivityComponentImpl
        analyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
        loader.api = AppComponent.getApi(component.appComponent)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle()
        val selected = args.getParcelableArrayList<CategoryFilter>("KEY_SELECTED_FILTERS") ?: arrayListOf()
        val campaignId = if (args.containsKey("KEY_CAMPAIGN_ID")) args.getInt("KEY_CAMPAIGN_ID") else null
        val list = view.findViewById<ListView>(R.id.listCategories)
        list.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        loader.disposables.add(
            loader.api.searchMallFiltered(AppState.ACTIVE_MALL.id, args.getString("KEY_SEARCH_QUERY") ?: "",
                args.getBoolean("KEY_IS_CALNEDEX"), campaignId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ schema ->
                    categories = schema.categoryFilters
                    list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_multiple_choice,
                        categories.map { it.name ?: "" })
                    categories.forEachIndexed { index, category ->
                        list.setItemChecked(index, selected.any { it.id == category.id })
                    }
                }, { Timber.e(it) }))
        view.findViewById<Button>(R.id.buttonApply).setOnClickListener {
            val checked = list.checkedItemPositions
            val result = ArrayList(categories.filterIndexed { index, _ -> checked.get(index) })
            result.forEach { it.selected = true }
            selectedFiltersCallback(result)
            finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loader.disposables.clear()
    }

    /**
     * Holds the API and the running request of the screen.
     */
    class FilterLoader : PresenterContract {
        lateinit var api: app.data.network.api.MallApi
        val disposables = CompositeDisposable()
        override fun isReady(): Boolean = true
    }
}
