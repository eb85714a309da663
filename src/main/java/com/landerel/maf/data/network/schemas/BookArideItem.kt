/*
 * Describes one ride booking option and passes it through Android parcels. writeToParcel and the
 * Creator must use one order: label, cta, icon, appId's own parcel data, then phone.
 */
package com.landerel.maf.data.network.schemas

import android.os.Parcel
import android.os.Parcelable

class BookArideItem(
    var label: String,
    var cta: String,
    var icon: String,
    var appId: PlatformSpecialString,
    var phone: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(cta)
        parcel.writeString(icon)
        // appId writes itself in place, so the Creator reads it back with
        // PlatformSpecialString.CREATOR at this same point, before phone.
        appId.writeToParcel(parcel, flags)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BookArideItem> {
        override fun createFromParcel(parcel: Parcel): BookArideItem {
            return BookArideItem(
                parcel.readString(), parcel.readString(), parcel.readString(),
                PlatformSpecialString.CREATOR.createFromParcel(parcel), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BookArideItem?> {
            return arrayOfNulls<BookArideItem>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookArideItem> = Creator()
    }


}
