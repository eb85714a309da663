/*
 * Wraps optional StorePolicyData for parceling. A null value is written as a single 0. Otherwise
 * the value is written as 1 followed by the StorePolicyData's own encoding.
 */
package com.dranotix.calnedex.sdk.data.model.store

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class StorePolicy(
    val data: StorePolicyData? = null,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<StorePolicy> {
        /**
         * Reads the flag, then delegates to StorePolicyData.CREATOR, the reverse of writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): StorePolicy =
            StorePolicy(if (parcel.readInt() == 0) null else StorePolicyData.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<StorePolicy?> = arrayOfNulls(size)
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
