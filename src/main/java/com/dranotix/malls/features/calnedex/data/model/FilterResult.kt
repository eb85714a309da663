/*
 * Carries a product filter selection (id lists, price range, stock and discount flags, filter
 * type, selected items and an options map) across Android Parcel boundaries. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order, because the parcel
 * stores only values and no field names. Nullable prices are preceded by a 0/1 marker int. The
 * selected items and the options map are each preceded by their size. Each selected item is
 * parceled by FilterSelectedItem's own write and create methods.
 */
package com.dranotix.malls.features.calnedex.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.filter.items.FilterType
import com.dranotix.malls.features.calnedex.data.model.newproductsfilters.FilterSelectedItem

@Keep
data class FilterResult(
    var brandsIds: List<String>? = null,
    var colorIds: List<String>? = null,
    var genderIds: List<String>? = null,
    var sizeIds: List<String>? = null,
    var storeIds: List<String>? = null,
    var categoriesIds: List<String>? = null,
    var quantity: Long = 0,
    var excludeOutOfStock: Boolean = false,
    var hasDiscountedPrice: Boolean = false,
    var priceFrom: Double? = null,
    var priceTo: Double? = null,
    var rootId: String? = null,
    var filterType: FilterType = FilterType.CATEGORY,
    var selectedItems:ArrayList<FilterSelectedItem> = arrayListOf(),
    var optionsMap:MutableMap<String, ArrayList<String>> = mutableMapOf(),
    var isUsingDeepLinks:Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterResult> = object : Parcelable.Creator<FilterResult> {
            override fun createFromParcel(source: Parcel): FilterResult {
                val brandsIds = source.createStringArrayList()
                val colorIds = source.createStringArrayList()
                val genderIds = source.createStringArrayList()
                val sizeIds = source.createStringArrayList()
                val storeIds = source.createStringArrayList()
                val categoriesIds = source.createStringArrayList()
                val quantity = source.readLong()
                // Booleans are stored as ints, and any nonzero value reads back as true.
                val excludeOutOfStock = source.readInt() != 0
                val hasDiscountedPrice = source.readInt() != 0
                // A marker of 0 means the price was null and no double follows. A marker of 1
                // means a double follows, matching the branches in writeToParcel.
                val priceFrom = source.run { if (readInt() == 0) null else readDouble() }
                val priceTo = source.run { if (readInt() == 0) null else readDouble() }
                val rootId = source.readString()
                // The enum is stored by its name, so renaming a FilterType constant breaks reading
                // parcels written before the rename. valueOf throws IllegalArgumentException on an
                // unknown name.
                val filterType=FilterType.valueOf(source.readString()!!)
                val selectedItemsSize=source.readInt()
                val selectedItems= arrayListOf<FilterSelectedItem>()
                // The count written first says how many items to parse. For example, a count of 2
                // makes FilterSelectedItem's creator consume two consecutive items from the
                // parcel.
                repeat(selectedItemsSize) {
                    selectedItems.add(FilterSelectedItem.CREATOR.createFromParcel(source))
                }
                val optionsMapSize=source.readInt()
                val optionsMap=mutableMapOf<String,ArrayList<String>>()
                repeat(optionsMapSize) {
                    // Each entry is a key followed by its list; a list written as null is read
                    // back as an empty list.
                    optionsMap[source.readString()!!]=source.createStringArrayList() ?: arrayListOf()
                }
                // This is written last in writeToParcel, so it must stay the last read here.
                val isUsingDeepLinks=source.readInt() != 0

                return FilterResult(
                    brandsIds,
                    colorIds,
                    genderIds,
                    sizeIds,
                    storeIds,
                    categoriesIds,
                    quantity,
                    excludeOutOfStock,
                    hasDiscountedPrice,
                    priceFrom,
                    priceTo,
                    rootId,
                    filterType,
                    selectedItems,
                    optionsMap,
                    isUsingDeepLinks
                )
            }

            override fun newArray(size: Int): Array<FilterResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // writeStringList records a null list as null, and createStringArrayList reads it back as
        // null rather than as an empty list.
        writeStringList(brandsIds)
        writeStringList(colorIds)
        writeStringList(genderIds)
        writeStringList(sizeIds)
        writeStringList(storeIds)
        writeStringList(categoriesIds)
        writeLong(quantity)
        writeInt((if (excludeOutOfStock) 1 else 0))
        writeInt((if (hasDiscountedPrice) 1 else 0))
        // A null price writes only the int 0. A price of 19.99 writes the int 1 and then the
        // double 19.99.
        if (priceFrom == null) {
            writeInt(0)
        } else {
            writeInt(1)
            priceFrom?.let { writeDouble(it) }
        }
        if (priceTo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            priceTo?.let { writeDouble(it) }
        }
        writeString(rootId)
        writeString(this@FilterResult.filterType.name)
        writeInt(this@FilterResult.selectedItems.size)
        this@FilterResult.selectedItems.forEach {
            it.writeToParcel(dest,flags)
        }
        writeInt(this@FilterResult.optionsMap.size)
        // Each entry is written as its key followed by its list. The reader inserts entries into a
        // mutableMapOf in the order they were written.
        this@FilterResult.optionsMap.forEach { key, value ->
            writeString(key)
            writeStringList(value as List<String>?)
        }
        writeInt((if (isUsingDeepLinks) 1 else 0))
        // Yields Unit so the expression body of with matches the Unit return type of the override.
        Unit
    }
}
