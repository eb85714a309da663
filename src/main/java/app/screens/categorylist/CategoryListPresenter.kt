/*
 * Contract between the category list screen and its presenter. It loads categories from a relay
 * that must be supplied first, opens one category, and offers three navigation actions.
 */
package app.screens.categorylist

import app.midaren.rx.BackStackAware
import com.landerel.maf.data.usecases.categories.Category
import com.landerel.maf.screens.categorylist.CategoryListView

interface CategoryListPresenter : BackStackAware<CategoryListView> {
    var title: String?
    fun loadCategories()
    fun openCategoryDetails(categoryItem: CategoryAdapter.CategoryItem)
    fun setCategoryRelay(categoryRelay: com.jakewharton.rxrelay2.BehaviorRelay<ArrayList<Category>>)
    fun showBookATableStores()
    fun openPersonalStylist2()
    fun showShopOnlineStores2()
}
