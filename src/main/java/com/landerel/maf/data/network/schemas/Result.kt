/*
 * Holds a reservation's store name, image, phone and nested OrderDetails, uses @Keep to protect
 * them from shrinking, and implements Parcelable.
 */
package com.landerel.maf.data.network.schemas

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class Result : Parcelable{
    var orderDetails: OrderDetails? = null
    var reservationId: String? = null
    var storeImage: String? = null
    var storeName: String? = null
    var storePhone: String? = null

    override fun describeContents(): Int = 0

    /**
     * Only the int 1 is written, so createFromParcel rebuilds a Result with every field null after
     * reading that int back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<Result> {
        override fun createFromParcel(parcel: Parcel): Result {
            parcel.readInt()
            return Result()
        }

        override fun newArray(size: Int): Array<Result?> {
            return arrayOfNulls(size)
        }
    }
}
