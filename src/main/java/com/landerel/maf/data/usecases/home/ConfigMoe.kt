/*
 * Wraps an optional OffersMoe and parcels it as a presence int followed by its data when present.
 * ConfigMoeCreator reads it back.
 */
package com.landerel.maf.data.usecases.home

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ConfigMoe(
        val offers: OffersMoe? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null writes only the 0, so the reader must check this int before calling the OffersMoe
        // creator.
        if (offers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            offers.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigMoe> = ConfigMoeCreator()
    }
}
