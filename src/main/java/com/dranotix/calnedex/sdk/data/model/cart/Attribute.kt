/*
 * Holds two optional strings, material and battery, and moves them through an Android Parcel by
 * writing and reading them in the same fixed order.
 */
package com.dranotix.calnedex.sdk.data.model.cart

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Attribute(

    val material: String? = null,

    val battery: String? = null,

    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(material)
        parcel.writeString(battery)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Attribute> {
        /**
         * The reads follow the write order, so material comes first; swapping these calls would
         * swap the two fields.
         */
        override fun createFromParcel(parcel: Parcel): Attribute {
            return Attribute(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Attribute?> {
            return arrayOfNulls(size)
        }
    }
}
