/*
 * Declares the calls the product list presenter makes on its screen: full and bottom progress,
 * page submission, opening product details, and session, authentication and error callbacks. The
 * fragment reads a null progress state as false.
 */
package com.landerel.maf.screens.productlist.item

import androidx.paging.PagedList
import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract
import com.landerel.maf.data.network.schemas.product.StoreProduct
import com.landerel.maf.data.usecases.stores.Product

/**
 * App products for contract class.
 */
interface ProductListView : BaseScreenContract {

    fun initAdapter()

    fun changeLoadMoreProgressState(state: Boolean?)

    fun showProgress()

    fun hideProgress()

    fun submitItems(data: PagedList<StoreProduct>?)

    fun showProductDetails(details: Product.ProductSnapshot)

    fun authenticationDisabled()

    fun finish()

    val errorHandler: ErrorHandler

    fun configureForLoggedOutSession()
    fun configureForLoggedInSession()
    fun showError()

}
