/*
 * Shows recommended products in productsList. It attaches a click listener built over the same
 * list, so clicks resolve against the products currently shown.
 */
package com.dranotix.malls.features.calnedex.presentation.products.details.new_details

import app.product.details.listeners.*
import com.dranotix.calnedex.sdk.data.model.product.ProductData as ProductItemLite

class RecommendedProductsDataHandler(val fragment: SMBUProductDetailsFragmentNew) :
    (List<ProductItemLite>) -> Unit {
    override fun invoke(products: List<ProductItemLite>) {

        fragment.viewBinding.productsList.setDataList(products)
        fragment.viewBinding.productsList.setOnItemClickListener(
            SimilarProductItemClickListener(
                products,
                fragment
            )
        )

    }

}
