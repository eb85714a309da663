/*
 * Shows a category's children as a list, with an extra first entry that stands for the parent
 * category itself. onCreate fills the view model's subCategories list and posts a view state and
 * the category. onViewCreated observes both: the state drives the progress indicator, and the
 * category triggers a full adapter refresh. onCreate relies on viewModel already being assigned by
 * injectDependencies.
 */
package com.dranotix.malls.features.calnedex.presentation.categories.newcategories.subcategories.list

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.belongi.citycenter.R
import app.ui.base.BaseFragment
import app.categories.subcategories.NewSubCategoriesListFragmentArgs as SubCategoriesListFragmentArgs
import app.categories.subcategories.SubCategoriesAdapter
import app.categories.subcategories.SubCategoriesListViewModel
import app.categories.subcategories.SubCategoryClickListener
import com.dranotix.core.extensions.getAppComponent
import com.dranotix.core.observeLiveData
import com.dranotix.core.observeMutableLiveData
import app.ui.binding.ContainerBinding
import app.states.AddressUiState as ViewState
import com.dranotix.calnedex.sdk.data.model.filter.Category
import com.dranotix.calnedex.sdk.data.model.filter.Children
import java.util.Objects

class NewSubCategoriesListFragment :
    BaseFragment<ContainerBinding, SubCategoriesListViewModel>(R.layout.fragment_sub_categories_list) {

    /**
     * Navigation arguments; category may be null, which onCreate handles separately.
     */
    private val args by navArgs<SubCategoriesListFragmentArgs>()

    override fun setupViews() {
        // The adapter is given the view model rather than a list, so it reads subCategories
        // directly and only redraws when notified.
        val adapter = SubCategoriesAdapter(viewModel)
        adapter.setOnItemClickListener(SubCategoryClickListener(this))
        binding.recyclerView.adapter = adapter
    }

    override fun injectDependencies() {
        val component = getAppComponent()
        viewModel = SubCategoriesListViewModel()
        analyticsManager = component.getAnalyticsManager()
        ecommerceAnalyticsManager = component.getEcommerceAnalytics()
        appPreferencesManager = Objects.requireNonNull(
            component.getAppPreferences(),
            "Cannot return null from a non-@Nullable component method"
        )
    }

    override fun onFirstViewCreated() {
        observeMutableLiveData(viewModel.errorLiveData, ::onNetworkError)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val category = args.category
        val viewAll = getString(R.string.calnedex_view_all)
        with(viewModel) {
            // Clearing first means each run leaves exactly the children plus one parent entry.
            subCategories.clear()
            if (category != null) {
                state.postValue(ViewState.ErrorState)
                // Null children leave only the parent entry; with three children the list holds
                // four items, the parent one at index 0.
                category.children?.let { subCategories.addAll(it) }
                // "View all" entry pointing at the parent category itself
                subCategories.add(
                    DEFAULT_POSITION,
                    Children(null, category.id, null, viewAll, null, category.name, null)
                )
                // postValue delivers later on the main thread, and LiveData replays the latest
                // value, so the observer added in onViewCreated still receives it.
                categoryLiveData.postValue(category)
            } else {
                // Without a category the list stays empty and only progress is hidden.
                state.postValue(ViewState.IdleState)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData(viewModel.state, ::onViewStateChange)
        observeMutableLiveData(viewModel.categoryLiveData, ::onViewDataChange)
    }

    private fun onViewStateChange(state: ViewState) {
        when (state) {
            // LoadingState is the only state that shows progress.
            ViewState.LoadingState -> {
                showProgress()
            }
            ViewState.ErrorState -> {
                hideProgress()
            }
            ViewState.IdleState -> {
                hideProgress()
            }
        }
    }

    private fun onViewDataChange(category: Category?) {
        // Redraws the whole list from the subCategories filled in onCreate.
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onNetworkError(throwable: Throwable) {
        super.onNetworkError(throwable)
    }

    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
