/*
 * Groups the cart items that belong to one store, together with the store's id, name and count,
 * and copies them through an Android Parcel. The id and count each have an int presence marker
 * before the Long, and the name relies on the Parcel's own string null handling. The items list is
 * written as a marker, a size and then each item inline. createFromParcel mirrors writeToParcel
 * field by field.
 */
package com.dranotix.calnedex.sdk.data.model.cart

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CartStore(
    val id: Long? = null,
    val name: String? = null,
    val count: Long? = null,
    val items: List<CartItem>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CartStore> {
            override fun createFromParcel(parcel: Parcel): CartStore {
                return CartStore(
                    id = if (parcel.readInt() == 0) null else parcel.readLong(),
                    name = parcel.readString(),
                    count = if (parcel.readInt() == 0) null else parcel.readLong(),
                    items = if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        ArrayList<CartItem>(size).apply {
                            // Each item is rebuilt from its own fields with the CartItem CREATOR,
                            // which matches the inline writeToParcel calls below.
                            repeat(size) { add(CartItem.CREATOR.createFromParcel(parcel)) }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<CartStore?> {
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
        out.writeString(name)
        // count is stored separately from items, so nothing here keeps it equal to items.size.
        if (count == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(count)
        }
        if (items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(out, flags)
            }
        }
    }
}
