/*
 * Holds an optional image string and parcels it as a single nullable string, which a private
 * creator reads back; the companion publishes that creator as a static CREATOR field, the name the
 * platform looks up.
 */
package com.dranotix.calnedex.sdk.data.model.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OptionValue(
    val image: String? = null
) : Parcelable {
    /////////////////////////////////////////////////////////////////////////
    // Parcelable Logic --------------------------------------------------
    /////////////////////////////////////////////////////////////////////////
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so this field needs no presence marker, unlike the Long and
        // Boolean fields of OrderAddress.
        parcel.writeString(image)
    }

    private class ParcelCreator : Parcelable.Creator<OptionValue> {
        override fun createFromParcel(src: Parcel) = OptionValue(
            image = src.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<OptionValue?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OptionValue> = ParcelCreator()
    }
}
