/*
 * Describes one selected value of a cart option, with its ids and text fields, and serialises it
 * into an Android Parcel. The two id Longs each get an int presence marker, while the five strings
 * rely on the Parcel's own null handling. The CREATOR reads the fields back in the order
 * writeToParcel writes them, so a field can only be added or moved if both places change together.
 */
package com.dranotix.calnedex.sdk.data.model.cart

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CartOptionValue(
    val optionValueId: Long? = null,
    val optionId: Long? = null,
    val key: String? = null,
    val name: String? = null,
    val type: String? = null,
    val value: String? = null,
    val image: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CartOptionValue> {
            override fun createFromParcel(parcel: Parcel): CartOptionValue {
                return CartOptionValue(
                    optionValueId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    optionId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    key = parcel.readString(),
                    name = parcel.readString(),
                    type = parcel.readString(),
                    value = parcel.readString(),
                    image = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CartOptionValue?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // An id of 42 is written as int 1 followed by long 42, and null writes only int 0, which
        // the reader checks before it reads any long.
        if (optionValueId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(optionValueId)
        }
        if (optionId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(optionId)
        }
        out.writeString(key)
        out.writeString(name)
        out.writeString(type)
        out.writeString(value)
        out.writeString(image)
    }
}
