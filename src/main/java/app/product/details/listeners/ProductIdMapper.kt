/*
 * Maps a ProductData to the string form of its id; INSTANCE can be shared because the mapper holds
 * no state.
 */
package app.product.details.listeners

import com.dranotix.calnedex.sdk.data.model.product.ProductData

internal class ProductIdMapper : Function1<ProductData, String> {
    override fun invoke(it: ProductData) = it.id.toString()

    companion object {
        val INSTANCE: ProductIdMapper = ProductIdMapper()
    }
}
