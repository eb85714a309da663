/*
 * Lists three store kinds, each mapped by Gson's SerializedName to a lowercase JSON string with
 * spaces. In a Parcel only the constant's name is written, and createFromParcel looks it up with
 * valueOf. Renaming a constant therefore breaks reading values parcelled under the old name.
 */
package com.dranotix.calnedex.sdk.data.model.product

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class StoreType : Parcelable{
    @SerializedName("appointment booking")
    APPOINTMENT_BOOKING,
    @SerializedName("digital concierge")
    DIGITALCONCIERGE,
    @SerializedName("seller")
    SELLER;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreType> {
        override fun createFromParcel(parcel: Parcel): StoreType {
            return StoreType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<StoreType?> {
            return arrayOfNulls(size)
        }
    }
}
