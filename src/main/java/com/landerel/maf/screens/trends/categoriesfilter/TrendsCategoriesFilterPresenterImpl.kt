/*
 * Loads the category filters for the active mall's search results, marks the ones the caller had
 * already selected, sorts them, and appends them to one list. The adapter then reads that list
 * through the count and index getters. Toggling or resetting changes each category's selected flag
 * in place. The view is updated with whether anything is selected and with the summed store count.
 */
package com.landerel.maf.screens.trends.categoriesfilter

import android.content.Context
import app.injection.AppState
import app.common2.SchedulersProvider
import app.data.store.StoreProductRepository
import app.rx.actions.CategoriesFilterPresenter
import app.rx.actions.CategoriesFilterView
import app.rx.actions.CategoryNameAscComparator
import app.rx.actions.CategoryNameSortComparator
import app.ui.util.addDisposable
import app.ui.util.handleSingleErrors
import app.ui.util.searchMallFilteredSingle
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.landerel.maf.data.usecases.trends.CategoryFilter
import com.landerel.maf.ui.base.mvp.BasePresenter

class TrendsCategoriesFilterPresenterImpl @AssistedInject constructor(
    @Assisted view: CategoriesFilterView,
    @Assisted context: Context,
    private val trendsUseCase: StoreProductRepository,
    private val schedulersProvider: SchedulersProvider
) : BasePresenter<CategoriesFilterView>(view), CategoriesFilterPresenter {

    /**
     * Shared state between loading, the adapter getters and the toggle logic; each load appends to
     * it rather than replacing it.
     */
    private val categoryFilters = mutableListOf<CategoryFilter>()

    override fun getCategoriesCount(): Int = categoryFilters.size

    /**
     * The index must lie in 0 until getCategoriesCount(), or the list access throws.
     */
    override fun getCategory(index: Int): CategoryFilter = categoryFilters[index]

    /**
     * Searches with the given campaign id; the categories in the result are marked, sorted by
     * CategoryNameAscComparator and appended.
     */
    override fun loadCategoriesWithCampaign(searchQuery: String, selectedFilters: ArrayList<CategoryFilter>, campaignId: Int) {
        view?.showProgress()
        // The request runs on the io scheduler and its result is delivered on the main thread. The
        // subscription is kept in compositeDisposable.
        compositeDisposable.addDisposable(
            trendsUseCase.api.searchMallFiltered(AppState.ACTIVE_MALL.id, searchQuery, false, campaignId)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
                .handleSingleErrors(view!!.errorHandler!!)
                .subscribe { searchResult ->
                    val categories = searchResult?.categoryFilters

                    // Matching is by id only. For example, with previous selections of ids 3 and 7
                    // and loaded ids 1, 3 and 5, only category 3 is flagged; id 7 is ignored
                    // because it was not returned.
                    categories?.let {
                        val selectedCategories = mutableListOf<CategoryFilter>()
                        it.forEach { category ->
                            if (selectedFilters.any { it.id == category.id })
                                selectedCategories.add(category)
                        }

                        selectedCategories.forEach { it.selected = true }
                    }

                    // A null list skips sorting, and a one-element list needs no sort.
                    if (categories != null && categories.size > 1) {
                        categories.sortWith(CategoryNameAscComparator())
                    }

                    // A null result adds nothing, but the adapter is still initialised and
                    // progress hidden.
                    categoryFilters.addAll(categories ?: mutableListOf())

                    view?.initAdapter()
                    view?.hideProgress()
                }
        )
    }

    /**
     * The index must be valid, because it is used for a direct list access.
     */
    override fun toggleCategory(index: Int) {
        // Toggle the selected state of the category
        categoryFilters[index].selected = !categoryFilters[index].selected

        // Determine if any category is selected
        val anyCategorySelected = categoryFilters.any { it.selected }

        // Get all selected categories
        val selectedCategories = categoryFilters.filter { it.selected }

        // Calculate the total store count for all selected categories
        val storeCount = selectedCategories.sumBy { it.storeCount ?: 0 }

        // Update the UI based on the selected state
        view?.setSheetVisible(anyCategorySelected)
        // The view receives both whether any category is selected and the summed count, recomputed
        // from the whole list on each toggle.
        view?.showStoresCount(storeCount)
    }

    override fun getSelectedFilters(): List<CategoryFilter> {
        return categoryFilters.filter {
            it.selected
        }
    }

    /**
     * Clears every flag and hides the sheet. The store count shown in the view is not updated
     * here.
     */
    override fun resetFilters() {
        categoryFilters.forEach {
            it.selected = false
        }

        view?.setSheetVisible(false)
    }

    /**
     * The branch order matters: isAllStoresFilter wins, then a non-zero categoryFilter, and
     * otherwise the trend filter is used. For example, isAllStoresFilter false with categoryFilter
     * 12 searches with categoryId 12.
     */
    override fun loadCategories(searchQuery: String, selectedFilters: ArrayList<CategoryFilter>, isAllStoresFilter : Boolean, categoryFilter: Int) {
        view?.showProgress()

        val filterObservable =
            when {
                isAllStoresFilter -> trendsUseCase.api.searchMallFilteredSingle(
                    mallId = AppState.ACTIVE_MALL.id,
                    query = searchQuery
                )

                categoryFilter != 0 -> trendsUseCase.api.searchMallFilteredSingle(
                    mallId = AppState.ACTIVE_MALL.id,
                    query = searchQuery,
                    categoryId = categoryFilter
                )

                else -> trendsUseCase.api.getTrendFilter(AppState.ACTIVE_MALL.id, searchQuery)
            }

        // Threading and error handling are the same as in loadCategoriesWithCampaign, so only the
        // request source and comparator differ.
        compositeDisposable.addDisposable(
            filterObservable
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
                .handleSingleErrors(view!!.errorHandler!!)
                .subscribe { trendFilter ->
                    val categories = trendFilter?.categoryFilters

                    categories?.let {
                        val selectedCategories = mutableListOf<CategoryFilter>()
                        it.forEach { campaign ->
                            if (selectedFilters.any { it.id == campaign.id })
                                selectedCategories.add(campaign)
                        }

                        selectedCategories.forEach { it.selected = true }
                    }

                    if (categories != null && categories.size > 1) {
                        // This path sorts with CategoryNameSortComparator, not the ascending
                        // comparator used for campaigns.
                        categories.sortWith(CategoryNameSortComparator())
                    }

                    // The results are appended to any categories already loaded, then the adapter
                    // is initialised.
                    categoryFilters.addAll(categories ?: mutableListOf())

                    view?.initAdapter()
                    view?.hideProgress()
                }
        )
    }
}
