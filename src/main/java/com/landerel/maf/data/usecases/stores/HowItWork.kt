/*
 * Pairs an optional title with an optional array of HowItWorkItem and parcels both, encoding the
 * array as a presence marker, then a count, then each item in order.
 */
package com.landerel.maf.data.usecases.stores

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class HowItWork(
        var howItWorksTitle: String? = null,
        var howItWorksList: Array<HowItWorkItem>? = null
) : Parcelable {

    /**
     * The second argument reads further only when the marker is nonzero: the next readInt is the
     * count, then the initializer builds each element from the parcel in index order.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else Array(parcel.readInt()) { HowItWorkItem.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(howItWorksTitle)
        if (howItWorksList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(howItWorksList!!.size)

            for (index in 0 until howItWorksList!!.size) {
                howItWorksList!![index].writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HowItWork> {
        override fun createFromParcel(parcel: Parcel): HowItWork {
            return HowItWork(parcel)
        }

        override fun newArray(size: Int): Array<HowItWork?> {
            return arrayOfNulls(size)
        }
    }
}
