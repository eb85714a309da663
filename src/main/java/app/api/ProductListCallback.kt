/*
 * Reports either a fetched product list or the error that stopped it.
 */
package app.api

import com.dranotix.calnedex.sdk.data.model.product.ProductList

interface ProductListCallback {
    fun onSuccess(data: ProductList)
    fun onError(throwable: Throwable)
}
