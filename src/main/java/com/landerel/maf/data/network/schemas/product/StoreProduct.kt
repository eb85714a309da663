/*
 * Describes a store product that is decoded from JSON and can be passed between Android components
 * as a Parcelable. Moshi can build it directly from the JSON keys named on each field. It can also
 * be copied from a TrendProductSchema through the secondary constructor.
 */
package com.landerel.maf.data.network.schemas.product

import android.os.Parcelable
import com.squareup.moshi.Json
import com.landerel.maf.data.network.schemas.ProductSize
import com.landerel.maf.data.network.schemas.TrendProductImage
import com.landerel.maf.data.network.schemas.TrendProductSchema
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreProduct(
    @field:Json(name = "id") val id: String,
    @field:Json(name = "title") val title: String,
    @field:Json(name = "category") val category: String?,
    @field:Json(name = "description") val description: String?,
    @field:Json(name = "price") var price: String?,
    @field:Json(name = "url") var url: String?,
    @field:Json(name = "thumbnail") val thumbnail: String?,
    @field:Json(name = "isC4Product") val isC4Product: Boolean?,
    @field:Json(name = "isTrend") val isTrend: Boolean?,
    @field:Json(name = "images") val productImages: List<TrendProductImage>?,
    @field:Json(name = "brandBtnLabel") val brandBtnLabel: String?,
    @field:Json(name = "quantity") val quantity: Int?,
    @field:Json(name = "sizes") val productSizes: List<ProductSize>?
) : Parcelable {
    /**
     * Throws NullPointerException when the schema's title is null, because the title here is
     * non-null. The images and sizes are converted with toList, and a null collection stays null.
     */
    constructor(productSchema: TrendProductSchema) : this(
        id = productSchema.id,
        title = productSchema.title!!,
        category = productSchema.category,
        description = productSchema.description,
        price = productSchema.price,
        url = productSchema.url,
        thumbnail = productSchema.thumbnail,
        isC4Product = productSchema.isC4Product,
        isTrend = productSchema.isTrendProduct,
        productImages = productSchema.images?.toList(),
        brandBtnLabel = productSchema.brandBtnLabel,
        quantity = productSchema.quantity,
        productSizes = productSchema.sizes?.toList()
    )
}
