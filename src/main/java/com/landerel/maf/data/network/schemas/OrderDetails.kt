/*
 * Parcelable order record whose properties are filled by assignment after the no-arg constructor.
 * Parceling keeps only the object's existence: writeToParcel emits one int, and Creator consumes
 * that int and returns a new empty instance. After a round trip every property is null, so any
 * caller that needs the values must pass them by another route.
 */
package com.landerel.maf.data.network.schemas

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class OrderDetails : Parcelable {

    var productDetails: ProductDetails? = null

    var orderStatus: OrderStatus? = null

    var createdDate: String? = null

    var customerId: String? = null

    var uniqueReference: String? = null

    var guestDetails: GuestDetails? = null

    constructor()

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is written; the properties are not parceled.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<OrderDetails> {
        override fun createFromParcel(`in`: Parcel): OrderDetails {
            // The marker is read and discarded; consuming it keeps later reads from the same
            // parcel aligned.
            `in`.readInt()
            return OrderDetails()
        }

        override fun newArray(size: Int): Array<OrderDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetails> = Creator()
    }

}
