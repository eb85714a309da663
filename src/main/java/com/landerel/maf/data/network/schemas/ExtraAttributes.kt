/*
 * Holds four optional strings for a JSON:API extraAttributes resource and lets Android carry it in
 * a Parcel. A Parcel has no field names, so CREATOR and writeToParcel must handle the fields in
 * the same order.
 */
package com.landerel.maf.data.network.schemas

import android.os.Parcel
import android.os.Parcelable
import moe.banana.jsonapi2.JsonApi

@JsonApi(type = "extraAttributes")
data class ExtraAttributes(
    var link: String? = null,
    var iconPath: String? = null,
    var deeplink: String? = null,
    var description: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExtraAttributes> {
            // Reads the strings back in the order writeToParcel wrote them, and a null written
            // there comes back as null.
            override fun createFromParcel(parcel: Parcel) = ExtraAttributes(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ExtraAttributes>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(link)
        writeString(iconPath)
        writeString(deeplink)
        writeString(description)
    }
}
