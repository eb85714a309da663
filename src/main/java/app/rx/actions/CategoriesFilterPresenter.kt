package app.rx.actions

import app.holder.consumer.PresenterContract
import com.landerel.maf.data.usecases.trends.CategoryFilter

/**
 * Loads the category filters of a trends search (or of a campaign) and keeps their selection.
 */
interface CategoriesFilterPresenter : PresenterContract {
    fun getCategoriesCount(): Int

    fun getCategory(index: Int): CategoryFilter

    fun loadCategoriesWithCampaign(searchQuery: String, selectedFilters: ArrayList<CategoryFilter>, campaignId: Int)

    fun toggleCategory(index: Int)

    fun getSelectedFilters(): List<CategoryFilter>

    fun resetFilters()

    fun loadCategories(searchQuery: String, selectedFilters: ArrayList<CategoryFilter>, isAllStoresFilter: Boolean, categoryFilter: Int)
}
