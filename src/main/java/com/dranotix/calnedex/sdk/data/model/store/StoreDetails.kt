/*
 * Wraps an optional StoreData for parceling. A null value is written as a single 0. Otherwise the
 * value is written as 1 followed by the StoreData's own encoding.
 */
package com.dranotix.calnedex.sdk.data.model.store

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class StoreDetails(
    val data: StoreData? = null,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<StoreDetails> {
        /**
         * Reads the presence flag and, when it is set, hands the rest of the parcel to
         * StoreData.CREATOR.
         */
        override fun createFromParcel(parcel: Parcel): StoreDetails =
            StoreDetails(if (parcel.readInt() == 0) null else StoreData.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<StoreDetails?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }
}
