/*
 * A parcelable currency description with a title, an optional numeric value and a code.
 */
package com.dranotix.malls.features.calnedex.data.model.new_product_details

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Currency(
    val title: String?,
    val value: Long?,
    val code: String?
) : Parcelable {
    /**
     * Writes the title, a presence flag, the value if there is one, and then the code. A null
     * value yields the title, 0 and the code, with no long in between.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        // 0/1 presence flag before the optional value
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(value)
        }
        writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Currency> {
        override fun createFromParcel(parcel: Parcel): Currency {
            // The arguments are evaluated from left to right, so the flag is read before the long
            // and the code comes last, matching the write order.
            return Currency(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Currency?> {
            return arrayOfNulls(size)
        }
    }
}
