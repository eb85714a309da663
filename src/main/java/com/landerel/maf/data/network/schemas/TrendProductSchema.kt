/*
 * Maps a trend-product resource, adding size, image and quantity attributes to everything
 * ProductSchema reads.
 */
package com.landerel.maf.data.network.schemas

import moe.banana.jsonapi2.JsonApi

@JsonApi(type = "trend-product")
class TrendProductSchema : ProductSchema() {
    var sizes: Array<ProductSize>? = null
    var images: Array<TrendProductImage>? = null
    var quantity: Int? = 0
    var brandBtnLabel: String? = null
    var isTrendProduct: Boolean? = false
}
