package app.mall.client.screens.main.online.product.list

import com.dranotix.calnedex.sdk.data.model.product.ProductData

/**
 * Online product list screen: refreshes one product in place.
 */
interface ProductListView {
    fun updateProduct(data: ProductData, isShown: Boolean, isUpdated: Boolean)
}
