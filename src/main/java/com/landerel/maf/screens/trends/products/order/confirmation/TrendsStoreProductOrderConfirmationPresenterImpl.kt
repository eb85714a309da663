/*
 * Holds the products for an order confirmation screen. setProducts replaces the held list with the
 * given entries, and onViewReady hands that list to the view.
 */
package com.landerel.maf.screens.trends.products.order.confirmation

import app.trends.orderconfirmation.OrderConfirmationPresenter
import app.trends.orderconfirmation.OrderConfirmationView
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.landerel.maf.data.network.schemas.product.StoreProduct
import com.landerel.maf.ui.base.mvp.BasePresenter

class TrendsStoreProductOrderConfirmationPresenterImpl @AssistedInject constructor(
    @Assisted view: OrderConfirmationView,
) : BasePresenter<OrderConfirmationView>(view), OrderConfirmationPresenter {

    private var products: MutableList<StoreProduct> = mutableListOf()

    override fun setProducts(customersAlsoOrdered: ArrayList<StoreProduct>) {
        products.clear()
        products.addAll(customersAlsoOrdered)
    }

    override fun onViewReady() {
        // The cast holds because mutableListOf creates a java.util.ArrayList on the JVM.
        view?.showProducts(products as ArrayList<StoreProduct>)
    }

}
