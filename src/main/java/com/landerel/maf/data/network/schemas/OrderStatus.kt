/*
 * Parcelable order status holding a nullable id and text. As in OrderDetails, only a single marker
 * int is written, and the Creator reads that int and returns a new OrderStatus with both fields
 * null. Values set before parceling do not survive the trip.
 */
package com.landerel.maf.data.network.schemas

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class OrderStatus : Parcelable {

    var id: String? = null

    var text: String? = null

    constructor()

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is written; the properties are not parceled.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<OrderStatus> {
        override fun createFromParcel(`in`: Parcel): OrderStatus {
            // Consumes the marker so any data written after it in the same parcel is read from the
            // correct position.
            `in`.readInt()
            return OrderStatus()
        }

        override fun newArray(size: Int): Array<OrderStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderStatus> = Creator()
    }

}
