package com.landerel.maf.data.network.schemas

import android.os.Parcel
import android.os.Parcelable

class BookAride : Parcelable {
    var label: String? = null
    var items: Array<BookArideItem>? = null

    constructor()

    override fun describeContents(): Int = 0

    /**
     * A leading int is written first, followed by label and items.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        parcel.writeString(label)
        parcel.writeValue(items)
    }

    class Creator : Parcelable.Creator<BookAride> {
        override fun createFromParcel(parcel: Parcel): BookAride {
            // Reads back the leading int written above to stay in step, then label and items.
            parcel.readInt()
            val ride = BookAride()
            ride.label = parcel.readString()
            ride.items = (parcel.readValue(BookArideItem::class.java.classLoader) as Array<*>?)
                ?.map { it as BookArideItem }?.toTypedArray()
            return ride
        }

        override fun newArray(size: Int): Array<BookAride?> {
            return arrayOfNulls<BookAride>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookAride> = Creator()
    }

}
