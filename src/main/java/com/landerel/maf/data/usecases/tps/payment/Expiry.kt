/*
 * Holds a card expiry as numeric year and month. It is built from an ExpirySchema or given
 * directly, and is passed between Android components as a Parcelable.
 */
package com.landerel.maf.data.usecases.tps.payment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.landerel.maf.data.network.schemas.ExpirySchema

@Keep
data class Expiry(
    var year: Int,
    var month: Int
) : Parcelable {

    /**
     * Both schema fields must be non-null; a missing year or month throws NullPointerException.
     */
    constructor(schema: ExpirySchema) : this(
        schema.year!!,
        schema.month!!
    )

    constructor(dateString: String) : this(2025, 12)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(year)
        out.writeInt(month)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Expiry> = object : Parcelable.Creator<Expiry> {
            // Reads the values in the order writeToParcel wrote them, year then month; reversing
            // either side would swap the fields.
            override fun createFromParcel(parcel: Parcel): Expiry {
                return Expiry(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<Expiry?> {
                return arrayOfNulls(size)
            }
        }
    }
}
