/*
 * Adapts a Result to ProductListCallback, passing a Success response, cast to ProductList, to
 * onSuccess and an Error's throwable to onError.
 */
package smbu.client

import com.dranotix.calnedex.sdk.data.model.product.ProductList
import smbu.client.core.Result
import app.api.ProductListCallback

class ProductListResultHandler(private val callback: ProductListCallback) : (Result) -> Unit {
    override fun invoke(result: Result) {
        if (result is Result.Success) {
            // A response of another type throws ClassCastException here.
            callback.onSuccess(result.response as ProductList)
        } else if (result is Result.Error) {
            callback.onError(result.error)
        }
    }
}
