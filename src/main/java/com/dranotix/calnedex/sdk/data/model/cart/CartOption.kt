/*
 * Describes one chosen product option in a cart, with its quantity, SKU and selected values, and
 * flattens it into an Android Parcel. Each nullable Long is preceded by an int marker, which is 0
 * for null or 1 followed by the value. The value list gets a marker and a count. createFromParcel
 * reads everything back in exactly the order writeToParcel writes it.
 */
package com.dranotix.calnedex.sdk.data.model.cart

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CartOption(
    val id: Long? = null,
    val quantity: Long? = null,
    val values: List<CartOptionValue>? = null,
    val sku: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CartOption> {
            override fun createFromParcel(parcel: Parcel): CartOption {
                return CartOption(
                    id = if (parcel.readInt() == 0) null else parcel.readLong(),
                    quantity = if (parcel.readInt() == 0) null else parcel.readLong(),
                    values = if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        ArrayList<CartOptionValue>(size).apply {
                            // A list of two values reads as 1, then 2, then two CartOptionValue
                            // bodies, while an empty list reads as 1 then 0 and stays non-null.
                            repeat(size) { add(CartOptionValue.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    sku = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CartOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id)
        }
        if (quantity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(quantity)
        }
        if (values == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(values.size)
            for (optionValue in values) {
                optionValue.writeToParcel(out, flags)
            }
        }
        // The SKU needs no marker because Parcel strings carry their own null encoding.
        out.writeString(sku)
    }
}
