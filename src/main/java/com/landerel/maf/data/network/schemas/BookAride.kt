package com.landerel.maf.data.network.schemas

import android.os.Parcel
import android.os.Parcelable

class BookAride : Parcelable {
    var label: String? = null
    var items: Array<BookArideItem>? = null

    constructor()

    override fun describeContents(): Int = 0

    /**
     * Only a single int is written here, so label and items are not carried through the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<BookAride> {
        override fun createFromParcel(parcel: Parcel): BookAride {
            // Reads back the one int written above to stay in step, then returns a new, empty
            // instance.
            parcel.readInt()
            return BookAride()
        }

        override fun newArray(size: Int): Array<BookAride?> {
            val arr = arrayOfNulls<BookAride>(size)
            return arr
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookAride> = Creator()
    }

}
