/*
 * Holds a title, ctaLabel and description for participating brands and carries them through a
 * Parcel. The write order here and the read order in createFromParcel are the only link between
 * the fields, so both must stay in constructor order.
 */
package com.landerel.maf.data.usecases.campaign

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ParticipatingBrands(
    var title: String?,
    var ctaLabel: String?,
    var description: String?
) :
    Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(ctaLabel)
        parcel.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParticipatingBrands> {
            // Three positional reads in write order; a null written for any field is read back as
            // null.
            override fun createFromParcel(parcel: Parcel) = ParticipatingBrands(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ParticipatingBrands>(size)
        }
    }
}
