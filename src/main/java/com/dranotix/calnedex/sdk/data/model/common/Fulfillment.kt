/*
 * Carries a nullable id and title and flattens them into an Android Parcel and back, the id as a
 * presence flag followed by a long, then the title string.
 */
package com.dranotix.calnedex.sdk.data.model.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Fulfillment (

    val id : Long? = null,
    val title : String? = null

) : Parcelable {


    companion object CREATOR : Parcelable.Creator<Fulfillment> {
        override fun createFromParcel(parcel: Parcel): Fulfillment {
            return Fulfillment(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Fulfillment?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = this.id
        // Writes 0 alone for a missing id, or 1 then the id; reading the flag first tells
        // createFromParcel whether a long follows.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(title)
    }
}
