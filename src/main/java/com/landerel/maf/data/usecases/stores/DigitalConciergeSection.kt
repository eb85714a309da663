/*
 * Carries five optional strings for a concierge block, from image to deep link, and parcels them
 * as five consecutive strings with no markers; Data embeds it after a presence int.
 */
package com.landerel.maf.data.usecases.stores

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class DigitalConciergeSection(
        var image: String? = null,
        var title: String? = null,
        var ctaLabel: String? = null,
        var description: String? = null,
        var deepLink: String? = null
) : Parcelable {

    /**
     * Reads in the same order that writeToParcel writes: image, title, ctaLabel, description,
     * deepLink. writeString and readString carry null themselves, so no marker is needed.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(title)
        parcel.writeString(ctaLabel)
        parcel.writeString(description)
        parcel.writeString(deepLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DigitalConciergeSection> {
        override fun createFromParcel(parcel: Parcel): DigitalConciergeSection {
            return DigitalConciergeSection(parcel)
        }

        override fun newArray(size: Int): Array<DigitalConciergeSection?> {
            return arrayOfNulls(size)
        }
    }
}
