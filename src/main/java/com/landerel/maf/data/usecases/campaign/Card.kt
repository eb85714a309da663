/*
 * Holds one campaign card as nine nullable, mutable fields and carries it across an Android
 * Parcel. writeToParcel writes the fields in constructor order, and CREATOR.createFromParcel reads
 * them back by position in that same order, so any added, removed or reordered field must change
 * on both sides. Strings go through Parcel's own null handling; only order needs an extra presence
 * int.
 */
package com.landerel.maf.data.usecases.campaign

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Card(
    var link: String?,
    var image: String?,
    var order: Int?,
    var title: String?,
    var subTitle: String?,
    var linkLabel: String?,
    var description: String?,
    var externalUrl: String?,
    var mobileDeepLink: String?
) :
    Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
        parcel.writeString(image)
        // Nullable int: presence flag, then the value
        val order = order
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(linkLabel)
        parcel.writeString(description)
        parcel.writeString(externalUrl)
        parcel.writeString(mobileDeepLink)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Card> {
            // Reads the presence int first; 0 makes order null and reads no value, while a 1
            // followed by 3 gives order 3, keeping later strings aligned.
            override fun createFromParcel(parcel: Parcel) = Card(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Card>(size)
        }
    }
}
