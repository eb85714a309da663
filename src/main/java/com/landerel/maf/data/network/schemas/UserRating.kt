/*
 * Carries an optional vote count, rating text and aggregate rating, and parcels them so that each
 * nullable number is preceded by an int marker (0 for null, 1 for present), which createFromParcel
 * reads back in the same order.
 */
package com.landerel.maf.data.network.schemas

import android.os.Parcel
import android.os.Parcelable

class UserRating(
    var votes: Int? = null,
    var ratingText: String? = null,
    var aggregateRating: Float? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A marker is needed because a bare int cannot encode null; for example, votes = 12 writes
        // 1 then 12, while null writes only 0.
        if (votes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(votes!!)
        }
        parcel.writeString(ratingText)
        if (aggregateRating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(aggregateRating!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserRating> {
            override fun createFromParcel(parcel: Parcel): UserRating {
                return UserRating(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readFloat()
                    }
                )
            }

            override fun newArray(size: Int): Array<UserRating?> {
                return arrayOfNulls(size)
            }
        }
    }
}
