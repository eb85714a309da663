package smbu.client

import com.dranotix.calnedex.sdk.data.model.product.ProductList
import smbu.client.core.Result2
import app.api.ProductListCallback

/**
 * Forwards Success as a ProductList and Error as its throwable. A Success holding another type
 * throws ClassCastException.
 */
class ProductListResultHandler(private val callback: ProductListCallback) : (Result2) -> Unit {
    override fun invoke(result: Result2) {
        if (result is Result2.Success) {
            callback.onSuccess(result.response as ProductList)
        } else if (result is Result2.Error) {
            callback.onError(result.error)
        }
    }
}
