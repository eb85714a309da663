/*
 * Models a filter entry and its nested categories, and flattens them into an Android Parcel so
 * they can pass between components. A MainFilterItem holds a filter type and two optional lists:
 * SubFilterCategory items, which nest recursively, and Categories, which may hold their own
 * SubFilterCategory lists. Each writeToParcel writes its fields in a fixed order, and each
 * CREATOR.createFromParcel reads them back in exactly that order, so the two must always change
 * together. SubFilterCategory also extends BaseObservable so data binding can watch its checked
 * and selected flags, which sit outside the constructor and are not written to the parcel.
 */
package com.dranotix.malls.features.calnedex.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.dranotix.malls.features.calnedex.presentation.productsfilter.ProductsFilterFragment.FilterTypes

// Parcel format: nullable values are preceded by a presence flag (0/1), lists also by their size.
@Keep
data class MainFilterItem(
        var subFilterCategories: List<SubFilterCategory>? = null,
        var filterType: FilterTypes,
        val filterCategies: List<Categories>? = null
) : Parcelable {

    /**
     * True only when filterType is STORES; every other FilterTypes value gives false.
     */
    val isFilterTypeIsStoreType: Boolean
        get() = filterType == FilterTypes.STORES


    /**
     * Category entry whose id is a nullable Long, so unlike SubFilterCategory its id needs a
     * presence flag instead of a plain string write.
     */
    @Keep
    data class Categories(
            val id: Long?,
            val image: String? = null,
            val name: String?,
            val quantity: Long? = null,
            var subFilterCategories: List<SubFilterCategory>? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A Long cannot be written as null, so a 0 flag alone marks a missing id, and a 1 flag
            // is followed by the value. For example, id=5, image=null, name="A", quantity=null and
            // an empty sub list write int 1, long 5, string null, string "A", int 0, int 1, int 0.
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(id)
            }
            // writeString accepts null, so image and name need no flag.
            parcel.writeString(image)
            parcel.writeString(name)
            if (quantity == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(quantity)
            }
            // Copies the mutable property into a local val so Kotlin can smart-cast it to
            // non-null, and so the size written matches the items written.
            val subFilterCategories = subFilterCategories
            if (subFilterCategories == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(subFilterCategories.size)
                // Each child writes itself inline and recurses into its own children; the reader
                // relies on the size written just before to know how many to read.
                for (item in subFilterCategories) {
                    item.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Categories> {
            override fun createFromParcel(parcel: Parcel): Categories {
                // Reads must follow the write order above exactly; any mismatch shifts every later
                // field.
                val id = if (parcel.readInt() == 0) null else parcel.readLong()
                val image = parcel.readString()
                val name = parcel.readString()
                val quantity = if (parcel.readInt() == 0) null else parcel.readLong()
                // An empty list (flag 1, size 0) comes back as an empty list, which stays distinct
                // from null (flag 0).
                val subFilterCategories = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<SubFilterCategory>(size)
                    for (i in 0 until size) {
                        list.add(SubFilterCategory.CREATOR.createFromParcel(parcel))
                    }
                    list
                } else null
                return Categories(id, image, name, quantity, subFilterCategories)
            }

            override fun newArray(size: Int): Array<Categories?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * Recursive sub-entry that data binding can observe.
     */
    @Keep
    data class SubFilterCategory(
            val id: String? = null,
            val image: String? = null,
            val name: String? = null,
            val quantity: Long? = null,
            var subFilterCategories: List<SubFilterCategory>? = null
    ) : BaseObservable(), Parcelable {

        /**
         * Declared in the class body, so it is left out of equals, hashCode, copy and the parcel;
         * a recreated item starts unchecked.
         */
        @get:Bindable
        var checked: Boolean = false
            set(checked) {
                field = checked
                // The id passed must match the binding id for checked, or bound views are not
                // refreshed.
                notifyPropertyChanged(22) // BR.checked
            }
            get() {
                return field
            }

        /**
         * Follows the same rules as checked: it is kept out of the parcel and out of data class
         * equality.
         */
        @get:Bindable
        var selected: Boolean = false
            set(checked) {
                field = checked
                notifyPropertyChanged(126) // BR.selected
            }
            get() {
                return field
            }

        /**
         * False for both a null and an empty image.
         */
        val isHasImage: Boolean
            get() = !image.isNullOrEmpty()

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The id is a nullable String, so unlike in Categories it is written directly without
            // a flag.
            parcel.writeString(id)
            parcel.writeString(image)
            parcel.writeString(name)
            if (quantity == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(quantity)
            }
            val subFilterCategories = subFilterCategories
            if (subFilterCategories == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(subFilterCategories.size)
                for (item in subFilterCategories) {
                    item.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SubFilterCategory> {
            override fun createFromParcel(parcel: Parcel): SubFilterCategory {
                val id = parcel.readString()
                val image = parcel.readString()
                val name = parcel.readString()
                val quantity = if (parcel.readInt() == 0) null else parcel.readLong()
                val subFilterCategories = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<SubFilterCategory>(size)
                    for (i in 0 until size) {
                        // Recurses once per child, so nesting depth is set only by how deep the
                        // written tree was.
                        list.add(SubFilterCategory.CREATOR.createFromParcel(parcel))
                    }
                    list
                } else null
                return SubFilterCategory(id, image, name, quantity, subFilterCategories)
            }

            override fun newArray(size: Int): Array<SubFilterCategory?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * Writes the sub list first, then the type name, then the category list; createFromParcel
     * reads in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val subFilterCategories = subFilterCategories
        if (subFilterCategories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subFilterCategories.size)
            for (item in subFilterCategories) {
                item.writeToParcel(parcel, flags)
            }
        }
        // Stored by enum name, so renaming a FilterTypes constant breaks reading parcels written
        // under the old name.
        parcel.writeString(filterType.name)
        if (filterCategies == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(filterCategies.size)
            for (item in filterCategies) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MainFilterItem> {
        override fun createFromParcel(parcel: Parcel): MainFilterItem {
            val subFilterCategories = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<SubFilterCategory>(size)
                for (i in 0 until size) {
                    list.add(SubFilterCategory.CREATOR.createFromParcel(parcel))
                }
                list
            } else null
            // valueOf throws IllegalArgumentException for a name not in FilterTypes, and !! throws
            // if the string read is null.
            val filterType = FilterTypes.valueOf(parcel.readString()!!)
            val filterCategies = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<Categories>(size)
                for (i in 0 until size) {
                    list.add(Categories.CREATOR.createFromParcel(parcel))
                }
                list
            } else null
            return MainFilterItem(subFilterCategories, filterType, filterCategies)
        }

        override fun newArray(size: Int): Array<MainFilterItem?> {
            return arrayOfNulls(size)
        }
    }
}
