/*
 * Snapshot of one product's id, name, sku, price, discount, store and categories that can be
 * passed between Android components as a Parcelable. The private constructor and writeToParcel
 * walk these seven fields in the same fixed order, so adding or reordering a field means changing
 * both together. Nullable numbers and nested objects are preceded by an int presence flag. The two
 * strings rely on Parcel's own null handling instead.
 */
package com.dranotix.calnedex.sdk.data.model.product

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dranotix.calnedex.sdk.data.model.common.Category
import com.dranotix.calnedex.sdk.data.model.common.Discount
import com.dranotix.calnedex.sdk.data.model.store.Store

@Keep
data class ProductTracking(
    val id: Long? = null,
    val name: String? = null,
    val sku: String? = null,
    val price: Double? = null,
    val discount: Discount? = null,
    val store: Store? = null,
    val categories: List<Category>? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        id = parcel.let { if (it.readInt() == 0) null else it.readLong() },
        name = parcel.readString(),
        sku = parcel.readString(),
        price = parcel.let { if (it.readInt() == 0) null else it.readDouble() },
        discount = parcel.let { if (it.readInt() == 0) null else Discount.CREATOR.createFromParcel(it) },
        store = parcel.let { if (it.readInt() == 0) null else Store.CREATOR.createFromParcel(it) },
        // presence flag, then size, then each element
        categories = parcel.let {
            // Flag 0 gives null, while flag 1 with size 0 gives an empty list, so the two cases
            // survive a round trip separately.
            if (it.readInt() == 0) null else {
                val size = it.readInt()
                val list = ArrayList<Category>(size)
                var index = 0
                while (index != size) {
                    list.add(Category.CREATOR.createFromParcel(it))
                    index++
                }
                list
            }
        },
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Example: id = 42 writes 1 and then the long 42. A null id writes only 0, and the
            // reader then skips readLong, keeping the next field aligned.
            if (id == null) writeInt(0) else {
                writeInt(1)
                writeLong(id)
            }
            writeString(name)
            writeString(sku)
            if (price == null) writeInt(0) else {
                writeInt(1)
                writeDouble(price)
            }
            if (discount == null) writeInt(0) else {
                writeInt(1)
                discount.writeToParcel(parcel, flags)
            }
            if (store == null) writeInt(0) else {
                writeInt(1)
                store.writeToParcel(parcel, flags)
            }
            if (categories == null) writeInt(0) else {
                writeInt(1)
                writeInt(categories.size)
                for (category in categories) {
                    category.writeToParcel(parcel, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductTracking> {
        override fun createFromParcel(parcel: Parcel) = ProductTracking(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ProductTracking?>(size)
    }
}
