/*
 * Turns a ProductRequest into query parameters and requests the product list through the shared
 * service.
 */
package app.usecase

import app.api.ApiRepository
import app.json.JsonMapper
import com.dranotix.calnedex.sdk.data.model.product.ProductList
import com.dranotix.calnedex.sdk.data.request.ProductRequest
import io.reactivex.Single

class ProductUseCase (
    val apiRepository: ApiRepository
) {
    /**
     * The Single is returned as is, so callers own subscription, threading and error handling.
     */
    fun getProducts(productRequest: ProductRequest): Single<ProductList> = apiRepository.apiService.getProductList(JsonMapper.toMap(productRequest))
}
