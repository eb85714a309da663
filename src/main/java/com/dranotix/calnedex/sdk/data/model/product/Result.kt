/*
 * Parcels an optional integer category_id as an int presence flag, followed by the value only when
 * it is non-null. The secondary constructor reads the same two steps, so the flag check must stay
 * before the value read.
 */
package com.dranotix.calnedex.sdk.data.model.product

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Result(
    val category_id: Int?
) : Parcelable {
    /**
     * A null id uses one int (0), while id 7 uses two (1, 7).
     */
    constructor(parcel: Parcel) : this(if (parcel.readInt() == 0) null else parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then the value
        val categoryId = category_id
        if (categoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Result> {
        override fun createFromParcel(parcel: Parcel): Result {
            return Result(parcel)
        }

        override fun newArray(size: Int): Array<Result?> {
            return arrayOfNulls(size)
        }
    }
}
