/*
 * Holds nullable section titles and an optional DigitalConciergeSection, and parcels them field by
 * field; the Parcel constructor must read values in the exact order that writeToParcel writes
 * them.
 */
package com.landerel.maf.data.usecases.stores

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class Data(
        var title: String? = null,
        var experianceSectionTitle: String? = null,
        var shopOnlineSectionTitle: String? = null,
        var digitalConciergeSection: DigitalConciergeSection? = null,
        var shopOnlineSectionCtalabel: String? = null
) : Parcelable {

    /**
     * Kotlin evaluates these arguments left to right, so each read takes the next value; the int
     * is the presence marker written for digitalConciergeSection.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else DigitalConciergeSection.createFromParcel(parcel),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(experianceSectionTitle)
        parcel.writeString(shopOnlineSectionTitle)
        // A 0 marker stands for null and nothing follows it; a 1 is followed by the section's five
        // strings, so shopOnlineSectionCtalabel always comes last.
        if (digitalConciergeSection == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            digitalConciergeSection!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(shopOnlineSectionCtalabel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(parcel)
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
