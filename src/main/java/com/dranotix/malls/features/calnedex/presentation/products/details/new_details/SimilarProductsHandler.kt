package com.dranotix.malls.features.calnedex.presentation.products.details.new_details

import app.product.details.listeners.*
import com.dranotix.calnedex.sdk.data.model.product.ProductData as ProductsModel
import app.product.details.listeners.RelatedProductItemClickListener

/**
 * The click listener gets the same list as the adapter, so click positions map onto these
 * products; both are replaced on each emission.
 */
internal class SimilarProductsHandler(
    private val receiver: SMBUProductDetailsFragmentNew
) : (List<ProductsModel>) -> Unit {

    /**
     * Sets the similar products on the list and its item click listener.
     * @param products list of type [ProductsModel]
     */

    override fun invoke(products: List<ProductsModel>) {
        receiver.viewBinding.returnsList.setDataList(products)
        receiver.viewBinding.returnsList.setOnItemClickListener(
            RelatedProductItemClickListener(
                products,
                receiver
            )
        )
    }
}
