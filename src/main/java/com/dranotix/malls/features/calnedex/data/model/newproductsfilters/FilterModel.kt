/*
 * Describes one filter section (title or title resource, request keys, subcategories, filter type
 * and selected values) and lets it be passed through Parcels. writeToParcel emits the fields in a
 * fixed order, and FilterModelParcelCreator consumes them in that same order. Each subcategory is
 * handed to SubCategory's own writer and CREATOR. isStoreFilterType is derived from filterType and
 * is not parceled.
 */
package com.dranotix.malls.features.calnedex.data.model.newproductsfilters

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.filter.items.FilterType

@Keep
data class FilterModel(
    val title: String? = null,
    val paramKey: String? = null,
    val key: String? = null,
    val subcategories: List<SubCategory>? = null,
    var filterType: FilterType = FilterType.CATEGORY,
    val titleRes: Int? = null,
    var selectedValues: List<String>? = null,
) : Parcelable {
    val isStoreFilterType: Boolean
        get() = filterType == FilterType.STORES

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a 0/1 marker telling whether the value follows
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(paramKey)
        dest.writeString(key)
        val subcategories = subcategories
        if (subcategories == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For a list of two subcategories, the layout is marker 1, then count 2, then each
            // element's fields back to back with no per-element marker.
            dest.writeInt(subcategories.size)
            for (subCategory in subcategories) {
                subCategory.writeToParcel(dest, flags)
            }
        }
        // The enum is sent by name, so valueOf on the reading side fails if the two sides disagree
        // on the FilterType constants.
        dest.writeString(filterType.name)
        val titleRes = titleRes
        if (titleRes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(titleRes)
        }
        // No marker is needed here, because writeStringList records a null list itself and
        // createStringArrayList returns null for it.
        dest.writeStringList(selectedValues)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterModel> = FilterModelParcelCreator()
    }

    class FilterModelParcelCreator : Parcelable.Creator<FilterModel> {
        override fun createFromParcel(source: Parcel): FilterModel {
            val title = source.readString()
            val paramKey = source.readString()
            val key = source.readString()
            val subcategories: ArrayList<SubCategory>?
            if (source.readInt() == 0) {
                subcategories = null
            } else {
                val size = source.readInt()
                subcategories = ArrayList(size)
                for (index in 0 until size) {
                    subcategories.add(SubCategory.CREATOR.createFromParcel(source))
                }
            }
            val filterType = FilterType.valueOf(source.readString()!!)
            val titleRes = if (source.readInt() == 0) null else source.readInt()
            val selectedValues = source.createStringArrayList()
            return FilterModel(title, paramKey, key, subcategories, filterType, titleRes, selectedValues)
        }

        override fun newArray(size: Int): Array<FilterModel?> = arrayOfNulls(size)
    }
}
