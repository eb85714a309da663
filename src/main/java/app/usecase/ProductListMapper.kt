package app.usecase

import smbu.client.core.Result2
import com.dranotix.calnedex.sdk.data.model.product.ProductList

// Wraps a received product list in a successful result.
class ProductListMapper: (ProductList) -> Result2 {
    /**
     * The inferred return type is Result2.Success, narrower than the declared function type.
     */
    override fun invoke(productList: ProductList) = Result2.Success(productList)
}
