/*
 * Carries a call-to-action banner's text, icon, image URLs and deeplink, and implements Parcelable
 * by hand. writeToParcel writes the five fields in a fixed order, and the nested Creator reads
 * them back in that same order.
 */
package com.landerel.maf.data.network.schemas

import android.os.Parcel
import android.os.Parcelable

class CtaBannerSection(
    val title: String? = null,
    val subTitle: String? = null,
    val icon: String? = null,
    val images: Array<String>? = null,
    val deeplink: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(icon)
        parcel.writeStringArray(images)
        parcel.writeString(deeplink)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CtaBannerSection> {
        /**
         * Reads must mirror the write order exactly, because swapping any two calls shifts every
         * later field.
         */
        override fun createFromParcel(parcel: Parcel): CtaBannerSection {
            return CtaBannerSection(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArray(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CtaBannerSection?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CtaBannerSection> = Creator()
    }
}
