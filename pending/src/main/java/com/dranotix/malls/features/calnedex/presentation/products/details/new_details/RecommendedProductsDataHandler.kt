package com.dranotix.malls.features.calnedex.presentation.products.details.new_details

import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductItemLite

class RecommendedProductsDataHandler(val fragment: SMBUProductDetailsFragmentNew) :
    (List<ProductItemLite?>) -> Unit {
    override fun invoke(products: List<ProductItemLite?>) {

        fragment.viewBinding.productsList.setDataList(products)
        // The click listener gets the same list passed to setDataList, so a clicked position
        // points to the product shown there.
        fragment.viewBinding.productsList.setOnItemClickListener(
            SimilarProductItemClickListener(
                products,
                fragment
            )
        )

    }

}
