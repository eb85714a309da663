/*
 * Wraps a single Data as a Parcelable marked with the JSON:API type "commonData".
 */
package com.landerel.maf.data.usecases.stores

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import moe.banana.jsonapi2.JsonApi

@Keep
@JsonApi(type = "commonData")
data class CommonData(
        var data: Data
) : Parcelable {

    /**
     * No presence marker is written because data is non-null; the bytes are exactly Data's, which
     * createFromParcel reads back from the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonData> {
        override fun createFromParcel(parcel: Parcel): CommonData {
            return CommonData(Data.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<CommonData?> {
            return arrayOfNulls(size)
        }
    }
}
