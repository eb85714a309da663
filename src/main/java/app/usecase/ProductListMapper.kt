package app.usecase

import smbu.client.core.Result
import com.dranotix.calnedex.sdk.data.model.product.ProductList

// Wraps a received product list in a successful result.
class ProductListMapper: (ProductList) -> Result {
    /**
     * The inferred return type is Result.Success, narrower than the declared function type.
     */
    override fun invoke(productList: ProductList) = Result.Success(productList)
}
