/*
 * Models a store category that is built from a CategorySchema or restored from a Parcel, and is
 * shown through several list and banner interfaces. writeToParcel writes scalar fields, then each
 * list as a size followed by its elements. Subcategories are written by recursing into
 * writeToParcel. CategoryCreator reads in exactly that order and rebuilds nested subcategories by
 * calling itself. The observable selected flag is not written to the parcel.
 */
package com.landerel.maf.data.usecases.categories

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.home.feed.BannerSection
import app.home.feed.CategoriesSection
import app.screens.categorylist.CategoryAdapter.CategoryItem
import com.landerel.maf.data.network.schemas.CategorySchema
import com.landerel.maf.data.usecases.search.SearchItem
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.view.SearchListHeaderView

@Keep
class Category(
    var id: String,
    override var name: String?,
    var icon: String?,
    override var destinationCount: Int,
    var stores: ArrayList<Store>,
    var subcategories: ArrayList<Category>
) : BaseObservable(), SearchItem, BannerSection, CategoriesSection, Parcelable, CategoryItem {

    @Transient
    @get:Bindable
    var selected = false
        set(value) {
            field = value
            // data binding id of "selected"
            notifyPropertyChanged(126)
        }

    /**
     * destinationCount is the size of the schema's destinations, 0 when they are null; for
     * example, 4 destinations give a count of 4.
     */
    constructor(schema: CategorySchema) : this(
        schema.id,
        schema.name,
        schema.icon,
        schema.destinations.orEmpty().size,
        schema.destinations,
        schema.subCategories
    )

    /**
     * Throws NullPointerException when name is null, as do imageUrl for icon and getText.
     */
    override val title: String get() = name!!

    /**
     * Returns a new empty list on each call, not the category's stores.
     */
    override val item: ArrayList<Store> get() = ArrayList()

    override fun getItem(): Any? = item

    override val itemType get() = 2

    override fun getFilters(): ArrayList<SearchListHeaderView.FilterType> = ArrayList()

    fun getStoresCount(): Int = stores.size

    override val imageUrl: String get() = icon!!

    /**
     * Returns a new empty list, not subcategories.
     */
    override val categories: ArrayList<Category> get() = ArrayList()

    override fun getText(): String = name!!

    override fun describeContents(): Int = 0

    /**
     * The creator reads these fields positionally, so any change in order or type here must be
     * mirrored in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(icon)
        dest.writeInt(destinationCount)
        // The count is written first so the reader knows how many Store entries follow; for
        // example, 3 stores give the int 3 followed by three Store records.
        dest.writeInt(stores.size)
        for (store in stores) {
            store.writeToParcel(dest, flags)
        }
        dest.writeInt(subcategories.size)
        for (subCategory in subcategories) {
            subCategory.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = CategoryCreator()
    }

    class CategoryCreator : Parcelable.Creator<Category> {
        override fun createFromParcel(`in`: Parcel): Category {
            // The !! throws if the parcel holds a null string in this position.
            val id: String = `in`.readString()!!
            val name: String? = `in`.readString()
            val icon: String? = `in`.readString()
            val destinationCount: Int = `in`.readInt()
            // The size is used both as the list's initial capacity and as the number of Store
            // records to read.
            val storesSize: Int = `in`.readInt()
            val stores = ArrayList<Store>(storesSize).apply {
                repeat (storesSize) {
                    add(Store.CREATOR.createFromParcel(`in`))
                }
            }
            val subCategoriesSize = `in`.readInt()
            val subCategories = ArrayList<Category>(subCategoriesSize).apply {
                repeat (subCategoriesSize) {
                    // Each subcategory is read by the same creator, consuming its own nested
                    // stores and subcategories before the next sibling is read.
                    add(Category.CREATOR.createFromParcel(`in`))
                }
            }
            return Category(id, name, icon, destinationCount, stores, subCategories)
        }

        override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
    }
}
