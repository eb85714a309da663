/*
 * Wraps an optional list of long item ids and moves it through an Android Parcel as a presence
 * flag, an element count and then each id. createFromParcel reverses that sequence into a new
 * ArrayList.
 */
package com.dranotix.calnedex.sdk.data.request

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ItemIdRequest(
    var itemsId: List<Long>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag, then size and the elements
        val itemsId = this.itemsId
        if (itemsId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count tells the reader how many longs follow, so an empty list writes flag 1 and
            // count 0 with no elements.
            dest.writeInt(itemsId.size)
            for (itemId in itemsId) {
                dest.writeLong(itemId)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ItemIdRequest> {
        override fun createFromParcel(parcel: Parcel): ItemIdRequest {
            val itemsId: ArrayList<Long>?
            if (parcel.readInt() == 0) {
                itemsId = null
            } else {
                val size = parcel.readInt()
                // The list is presized from the count, so an input of flag 1 and count 3 reads
                // three longs.
                itemsId = ArrayList(size)
                var index = 0
                while (index != size) {
                    itemsId.add(parcel.readLong())
                    index++
                }
            }
            return ItemIdRequest(
                itemsId
            )
        }

        override fun newArray(size: Int): Array<ItemIdRequest?> {
            return arrayOfNulls(size)
        }
    }
}
