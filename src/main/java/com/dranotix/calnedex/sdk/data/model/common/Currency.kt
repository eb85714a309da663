/*
 * Carries a currency's title, code, left and right symbols, decimal places and value, all
 * nullable, and flattens it into an Android Parcel and back. createFromParcel must read fields in
 * exactly the order writeToParcel writes them: five strings, then a flag and a long.
 */
package com.dranotix.calnedex.sdk.data.model.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Currency (

    val title : String? = null,
    val code : String? = null,
    val symbolLeft : String? = null,
    val symbolRight : String? = null,
    val decimalPlace : String? = null,
    val value : Long? = null

) : Parcelable {


    companion object CREATOR : Parcelable.Creator<Currency> {
        override fun createFromParcel(parcel: Parcel): Currency {
            return Currency(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Currency?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(code)
        parcel.writeString(symbolLeft)
        parcel.writeString(symbolRight)
        parcel.writeString(decimalPlace)
        val value = this.value
        // A primitive long has no null, so 0 marks a missing value and 1 is followed by the long;
        // createFromParcel reads this flag first.
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(value)
        }
    }
}
