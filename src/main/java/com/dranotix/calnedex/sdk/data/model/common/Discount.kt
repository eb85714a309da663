/*
 * Carries a discount's price, percentage, priority and start and end dates, all nullable, and
 * flattens it into an Android Parcel and back. The three numeric fields each go out as a presence
 * flag plus value, then the two date strings follow as plain strings.
 */
package com.dranotix.calnedex.sdk.data.model.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Discount (

    val price : Double? = null,
    val percentage : Long? = null,
    val priority : Long? = null,
    val dateStart : String? = null,
    val dateEnd : String? = null

) : Parcelable {


    companion object CREATOR : Parcelable.Creator<Discount> {
        override fun createFromParcel(parcel: Parcel): Discount {
            return Discount(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Discount?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must mirror createFromParcel: price as double, percentage and priority as longs,
     * then dateStart and dateEnd; for example a null price with percentage 10 writes 0, 1, 10,
     * before the priority flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val price = this.price
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
        val percentage = this.percentage
        if (percentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(percentage)
        }
        val priority = this.priority
        if (priority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(priority)
        }
        parcel.writeString(dateStart)
        parcel.writeString(dateEnd)
    }
}
