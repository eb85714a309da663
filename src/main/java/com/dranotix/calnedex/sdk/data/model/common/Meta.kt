/*
 * Wraps an optional Currency and flattens it into an Android Parcel and back, writing a presence
 * flag and, when set, the Currency's own fields in place.
 */
package com.dranotix.calnedex.sdk.data.model.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Meta (

    val currency : Currency? = null

) : Parcelable {


    companion object CREATOR : Parcelable.Creator<Meta> {
        override fun createFromParcel(parcel: Parcel): Meta {
            return Meta(
                if (parcel.readInt() == 0) null else Currency.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Meta?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val currency = this.currency
        // The Currency's fields go straight into this parcel, so reading must call
        // Currency.CREATOR right after a 1 flag.
        if (currency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currency.writeToParcel(parcel, flags)
        }
    }
}
