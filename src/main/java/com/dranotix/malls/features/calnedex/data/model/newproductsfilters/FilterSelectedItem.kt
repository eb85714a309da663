/*
 * Pairs a filter key with the values chosen for it and carries both through a Parcel, key first
 * and then the string list.
 */
package com.dranotix.malls.features.calnedex.data.model.newproductsfilters

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FilterSelectedItem (

    val key : String,
    val selectedValues : ArrayList<String>

) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeStringList(selectedValues)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterSelectedItem> = FilterSelectedItemParcelCreator()
    }

    class FilterSelectedItemParcelCreator : Parcelable.Creator<FilterSelectedItem> {
        override fun createFromParcel(source: Parcel): FilterSelectedItem =
            FilterSelectedItem(source.readString()!!, source.createStringArrayList()!!)

        override fun newArray(size: Int): Array<FilterSelectedItem?> = arrayOfNulls(size)

    }
}
