/*
 * Holds one product category as an Android Parcelable, built either from its named fields or from
 * a ProductCategorySchema, whose fields it takes one by one. writeToParcel writes the four strings
 * first. It then writes a presence flag for each of ordinal, data and extraFields, followed by the
 * value when present. ProductsCategoryCreator reads these back in the same order.
 */
package com.landerel.maf.data.usecases.home

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.landerel.maf.data.network.schemas.Data
import com.landerel.maf.data.network.schemas.ExtraFields
import com.landerel.maf.data.network.schemas.ProductCategorySchema

@Keep
data class ProductsCategory(
    var id: String? = null,
    var uuid: String? = null,
    var title: String? = null,
    var image: String? = null,
    var ordinal: Int? = null,
    var data: Data? = null,
    var extraFields: ExtraFields? = null
) : Parcelable {

    constructor(schema: ProductCategorySchema) : this(
        id = schema.id,
        uuid = schema.uuid,
        title = schema.title,
        image = schema.image,
        ordinal = schema.ordinal,
        data = schema.data,
        extraFields = schema.extraFields
    )

    /**
     * Any change to the order or flags here must be matched in
     * ProductsCategoryCreator.createFromParcel, or every later field is read from the wrong
     * position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(uuid)
        parcel.writeString(title)
        parcel.writeString(image)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        val ordinal = this.ordinal
        if (ordinal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ordinal)
        }
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Data writes its own fields inline, so the creator must call Data.CREATOR straight
            // after reading a flag of 1.
            data.writeToParcel(parcel, flags)
        }
        val extraFields = this.extraFields
        if (extraFields == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extraFields.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductsCategory> = ProductsCategoryCreator()
    }
}
