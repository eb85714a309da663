/*
 * A parcelable currency summary with a title, an optional numeric value and a code, using the same
 * parcel layout as Currency.
 */
package com.dranotix.malls.features.calnedex.data.model.new_product_details

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CurrencyLite(
    val title: String?,
    val value: Long?,
    val code:String?
) : Parcelable {
    /**
     * For title "Dollar", value 100 and code "X", the parcel holds "Dollar", 1, 100L, "X". With no
     * value, the 1 and the long are replaced by a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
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

    companion object CREATOR : Parcelable.Creator<CurrencyLite> {
        override fun createFromParcel(parcel: Parcel): CurrencyLite {
            // The flag must be read before the long, and both before the code, matching the order
            // in writeToParcel.
            return CurrencyLite(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CurrencyLite?> {
            return arrayOfNulls(size)
        }
    }
}
