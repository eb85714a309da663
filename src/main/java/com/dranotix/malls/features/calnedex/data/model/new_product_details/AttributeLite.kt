/*
 * A parcelable key/value pair laid out like Attribute: the raw key string, then the value string,
 * read back by CREATOR in the same order.
 */
package com.dranotix.malls.features.calnedex.data.model.new_product_details

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AttributeLite(
    val _key: String?,
    val value: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(_key)
        writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Upper-cases the raw key on every access, so "color" reads as "COLOR"; a null key passes
     * through as null.
     */
    val key get() = _key?.uppercase()

    companion object CREATOR : Parcelable.Creator<AttributeLite> {
        override fun createFromParcel(parcel: Parcel): AttributeLite {
            return AttributeLite(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AttributeLite?> {
            return arrayOfNulls(size)
        }
    }
}
