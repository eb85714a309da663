/*
 * Holds one nullable type string, which Gson maps from the JSON key "type". It parcels that value
 * as a single string, so writeToParcel and createFromParcel match by handling exactly one value.
 */
package com.dranotix.calnedex.sdk.data.model.common

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TabbyInfo(
    @SerializedName("type")
    var type: String? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR so that it acts as the static CREATOR field that
     * Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<TabbyInfo> {
        override fun createFromParcel(parcel: Parcel): TabbyInfo {
            return TabbyInfo(parcel.readString())
        }

        override fun newArray(size: Int): Array<TabbyInfo?> {
            return arrayOfNulls(size)
        }
    }
}
