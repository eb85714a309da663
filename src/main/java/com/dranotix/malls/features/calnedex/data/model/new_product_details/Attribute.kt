/*
 * Carries one parcelable key/value attribute pair. writeToParcel writes the raw key and then the
 * value, and CREATOR reads them back in that same order.
 */
package com.dranotix.malls.features.calnedex.data.model.new_product_details

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Attribute(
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
         * Returns the raw key in upper case, so "size" becomes "SIZE"; a null key stays null.
         */
        val key get() = _key?.uppercase()

        companion object CREATOR : Parcelable.Creator<Attribute> {
                override fun createFromParcel(parcel: Parcel): Attribute {
                        return Attribute(parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<Attribute?> {
                        return arrayOfNulls(size)
                }
        }
}
