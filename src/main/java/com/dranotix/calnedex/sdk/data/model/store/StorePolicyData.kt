/*
 * Holds a store's exchange, refund and return policy texts, the return policy days and an optional
 * id. These values go into a Parcel in a fixed order. createFromParcel must read them back in the
 * same order that writeToParcel writes them.
 */
package com.dranotix.calnedex.sdk.data.model.store

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class StorePolicyData(
    val id: Long? = null,
    val storeExchangePolicy: String? = null,
    val storeRefundPolicy: String? = null,
    val storeReturnPolicy: String? = null,
    val returnPolicyDays: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<StorePolicyData> {
        /**
         * The arguments are read in order: flag and id, then the exchange, refund, return and days
         * strings. The strings need no flag because Parcel.readString returns null when a null was
         * written.
         */
        override fun createFromParcel(parcel: Parcel): StorePolicyData = StorePolicyData(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<StorePolicyData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id is preceded by a presence flag.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // An id of 42 is written as 1 then 42, and a null id is written only as 0.
            parcel.writeLong(id)
        }
        parcel.writeString(storeExchangePolicy)
        parcel.writeString(storeRefundPolicy)
        parcel.writeString(storeReturnPolicy)
        parcel.writeString(returnPolicyDays)
    }
}
