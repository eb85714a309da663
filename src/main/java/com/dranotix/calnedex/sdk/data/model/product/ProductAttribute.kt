/*
 * Carries one optional key and value string pair and copies it into and out of an Android Parcel.
 */
package com.dranotix.calnedex.sdk.data.model.product

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ProductAttribute(
    val key: String? = null,
    val value: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.apply {
            // writeString keeps nulls, so either field may be absent; createFromParcel reads key
            // before value, matching this order.
            writeString(key)
            writeString(value)
        }
    }

    companion object CREATOR :
        Parcelable.Creator<ProductAttribute> {
        override fun createFromParcel(
            parcel: Parcel
        ): ProductAttribute {
            val key = parcel.readString()
            val value = parcel.readString()

            return ProductAttribute(
                key, value
            )
        }

        /**
         * Gives the framework a typed array of nulls to fill when it unparcels arrays of this
         * type.
         */
        override fun newArray(size: Int): Array<ProductAttribute?> {
            return arrayOfNulls(size)
        }
    }
}
