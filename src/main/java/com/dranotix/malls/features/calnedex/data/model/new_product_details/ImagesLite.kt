/*
 * Carries one nullable image string, which Product writes inline into its own parcel and
 * ImagesLiteCreator reads back.
 */
package com.dranotix.malls.features.calnedex.data.model.new_product_details

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ImagesLite(val image: String?) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(image)
    }

    companion object {
        @JvmField
        val CREATOR = ImagesLiteCreator()
    }
}
