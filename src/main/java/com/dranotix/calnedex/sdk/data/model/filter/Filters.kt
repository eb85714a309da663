/*
 * Wraps an optional FiltersData as the top-level filter payload and copies it through a Parcel as
 * a 0/1 presence flag, followed, when the flag is 1, by the FiltersData record inline.
 */
package com.dranotix.calnedex.sdk.data.model.filter

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Filters(val data: FiltersData? = null): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Filters> = FiltersCreator()
    }

    class FiltersCreator : Parcelable.Creator<Filters> {
        override fun createFromParcel(parcel: Parcel): Filters {
            return Filters(
                if (parcel.readInt() != 0) FiltersData.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<Filters?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested record goes straight into the same parcel, so the reader must call
            // FiltersData's creator right after reading the flag.
            data.writeToParcel(out, flags)
        }
    }
}
