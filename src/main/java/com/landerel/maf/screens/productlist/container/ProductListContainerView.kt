/*
 * Lists the calls the product list container presenter can make on its screen, including
 * bindItems, which passes in the category tabs to show.
 */
package com.landerel.maf.screens.productlist.container

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract
import java.util.ArrayList

interface ProductListContainerView : BaseScreenContract {
    fun authenticationDisabled()

    fun bindItems(storeCategoriesTabs: ArrayList<ProductsPagerAdapter.PagerItem>)

    fun configureForLoggedInSession()

    fun configureForLoggedOutSession()

    fun finish()

    val errorHandler: ErrorHandler

    fun hideProgress()

    fun showError()

    fun showProgress()
}
