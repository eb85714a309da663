/*
 * Holds a category's title and description and passes them through a Parcel. writeToParcel writes
 * title then description, and createFromParcel reads them by position, so swapping either side
 * swaps the fields. A null string comes back as null.
 */
package com.landerel.maf.data.usecases.campaign

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CardsCategory(
    var title: String?,
    var description: String?
) :
    Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardsCategory> {
            override fun createFromParcel(parcel: Parcel) = CardsCategory(
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<CardsCategory>(size)
        }
    }
}
