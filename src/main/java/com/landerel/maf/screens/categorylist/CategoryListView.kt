/*
 * Declares what a category list screen provides to its presenter on top of BaseScreenContract.
 * This covers fetched results, progress, errors, session-state configuration, and navigation to
 * details, table booking, online shopping and the stylist.
 */
package com.landerel.maf.screens.categorylist

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract
import com.landerel.maf.data.usecases.categories.Category
import java.util.ArrayList

interface CategoryListView : BaseScreenContract {
    /**
     * A null list is allowed, and CategoryListFragment ignores it.
     */
    fun onCategoriesFetched(categories: ArrayList<Category>?)
    fun finish()
    val errorHandler: ErrorHandler
    fun showProgress()
    fun hideProgress()
    fun showError()
    fun configureForLoggedInSession()
    fun configureForLoggedOutSession()
    fun authenticationDisabled()
    fun showCategoryDetails(categoryItem: Category)
    fun showBookATableAvailableStores()
    fun showShopOnlineStores()
    fun openPersonalStylist()
}
