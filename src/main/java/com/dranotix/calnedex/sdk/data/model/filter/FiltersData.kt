/*
 * Holds an optional list of Filter objects and copies it through a Parcel as a presence flag, then
 * the list size, then each Filter written inline by its own writeToParcel.
 */
package com.dranotix.calnedex.sdk.data.model.filter

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FiltersData(val filters: List<Filter>? = null): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FiltersData> = FiltersDataCreator()
    }

    class FiltersDataCreator : Parcelable.Creator<FiltersData> {
        override fun createFromParcel(parcel: Parcel): FiltersData {
            return FiltersData(
                if (parcel.readInt() == 0) null else {
                    // The size is read only when the flag is nonzero; each Filter then consumes
                    // its own fields in sequence, so the whole list must be read before anything
                    // placed after it.
                    val size = parcel.readInt()
                    val list = ArrayList<Filter>(size)
                    repeat(size) { list.add(Filter.CREATOR.createFromParcel(parcel)) }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<FiltersData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (filters == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(filters.size)
            for (filter in filters) filter.writeToParcel(out, flags)
        }
    }
}
