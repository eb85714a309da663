/*
 * Holds a page size and a page number for order listing, each written to an Android Parcel as a
 * presence flag plus its value and read back in the same order.
 */
package com.dranotix.calnedex.sdk.data.request

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OrderListRequest(
    var limit: Int? = 20,
    var page: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are prefixed with a presence flag (0 = null, 1 = present)
        val limit = this.limit
        if (limit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(limit)
        }
        val page = this.page
        if (page == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(page)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderListRequest> {
        override fun createFromParcel(parcel: Parcel): OrderListRequest {
            // Both values are passed explicitly, so a null limit stays null after the round trip
            // instead of taking the default of 20, and a limit of 20 is written as 1 then 20.
            return OrderListRequest(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<OrderListRequest?> {
            return arrayOfNulls(size)
        }
    }
}
