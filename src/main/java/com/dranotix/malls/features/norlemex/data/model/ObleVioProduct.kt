/*
 * A product record that Moshi fills from JSON by field name and that Android components pass to
 * each other as a Parcelable. writeToParcel and ProductCreator.createFromParcel must handle the
 * fourteen fields in exactly the same order, because a Parcel keeps no field names. Every field is
 * nullable. The price is framed by an int flag because a Parcel has no null double.
 */
package com.dranotix.malls.features.norlemex.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * Stops code shrinking from removing or renaming the class and its fields, which reflection-based
 * JSON mapping relies on.
 */
@Keep
data class ObleVioProduct(
    @field:Json(name = "id") val id: String?,
    @field:Json(name = "brandName") val brandName: String?,
    @field:Json(name = "mainImage") val mainImage: String?,
    @field:Json(name = "brandId") val brandId: String?,
    @field:Json(name = "name") val name: String?,
    @field:Json(name = "images") val images: List<String>?,
    @field:Json(name = "productId") val productId: String?,
    @field:Json(name = "price") val price: Double?,
    @field:Json(name = "description") val description: String?,
    @field:Json(name = "rfidCode") val rfidCode: String?,
    @field:Json(name = "size") val size: String?,
    @field:Json(name = "qrCode") val qrCode: String?,
    @field:Json(name = "currency") val currency: String?,
    @field:Json(name = "color") val color: String?
) : Parcelable {
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(brandName)
        out.writeString(mainImage)
        out.writeString(brandId)
        out.writeString(name)
        // A null list is written as a length of -1, which createStringArrayList reads back as
        // null.
        out.writeStringList(images)
        out.writeString(productId)
        // A leading 0/1 flag marks whether a price follows
        if (price == null) {
            out.writeInt(0)
        } else {
            // For example, a price of 19.99 is written as the int 1 followed by the double 19.99.
            out.writeInt(1)
            out.writeDouble(price)
        }
        out.writeString(description)
        out.writeString(rfidCode)
        out.writeString(size)
        out.writeString(qrCode)
        out.writeString(currency)
        out.writeString(color)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ObleVioProduct> = ProductCreator()
    }

    class ProductCreator : Parcelable.Creator<ObleVioProduct> {
        override fun createFromParcel(parcel: Parcel): ObleVioProduct {
            // Reads go in the order of writeToParcel; moving any read shifts every later field
            // onto the wrong value.
            return ObleVioProduct(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Android uses this to create typed arrays when it unparcels arrays of products.
         */
        override fun newArray(size: Int): Array<ObleVioProduct?> {
            return arrayOfNulls(size)
        }
    }
}
