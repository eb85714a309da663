/*
 * Holds a store together with its filters, categories and genders, and moves all four through an
 * Android Parcel and back. writeToParcel writes them in a fixed order: store, filters, categories,
 * genders. createFromParcel reads them back in that same order, so reordering either side means
 * changing the other to match. Nested values are written by their own writeToParcel and rebuilt by
 * their types' CREATOR objects.
 */
package com.dranotix.calnedex.sdk.data.model.store

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dranotix.calnedex.sdk.data.model.common.Category
import com.dranotix.calnedex.sdk.data.model.common.StoreFilter

@Keep
data class StoreData(
    val store: Store? = null,
    val filters: List<StoreFilter>? = null,
    val categories: List<Category>? = null,
    val genders: List<Category>? = null,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<StoreData> {
        // Each nullable value is preceded by a presence flag; lists also carry their size.
        override fun createFromParcel(parcel: Parcel): StoreData {
            // The store is read first because writeToParcel writes it first; a stray or missing
            // int here shifts every later read.
            val store = if (parcel.readInt() == 0) null else Store.CREATOR.createFromParcel(parcel)
            val filters = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<StoreFilter>(size)
                var index = 0
                // For example, two filters arrive as flag 1, size 2, then two StoreFilter records.
                // An empty list is written as flag 1, size 0 and reads back as an empty list, not
                // null.
                while (index != size) {
                    list.add(StoreFilter.CREATOR.createFromParcel(parcel))
                    index++
                }
                list
            }
            val categories = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Category>(size)
                var index = 0
                while (index != size) {
                    list.add(Category.CREATOR.createFromParcel(parcel))
                    index++
                }
                list
            }
            // Genders are stored as Category records, so they use the same reader as categories.
            val genders = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Category>(size)
                var index = 0
                while (index != size) {
                    list.add(Category.CREATOR.createFromParcel(parcel))
                    index++
                }
                list
            }
            return StoreData(store, filters, categories, genders)
        }

        /**
         * Creates the typed array the Parcelable framework asks for, with every slot null.
         */
        override fun newArray(size: Int): Array<StoreData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * The flags are passed unchanged to every nested writeToParcel call.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (store == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            store.writeToParcel(parcel, flags)
        }
        if (filters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many records to read and
            // can size its ArrayList.
            parcel.writeInt(filters.size)
            for (filter in filters) {
                filter.writeToParcel(parcel, flags)
            }
        }
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categories.size)
            for (category in categories) {
                category.writeToParcel(parcel, flags)
            }
        }
        if (genders == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(genders.size)
            for (gender in genders) {
                gender.writeToParcel(parcel, flags)
            }
        }
    }
}
