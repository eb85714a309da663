/*
 * Parcels a nullable list of nullable ProductData and an optional ProductMeta. The list uses the
 * presence flag and a count. Unlike the inline items in the other models, each element goes
 * through writeParcelable and readParcelable, which also carry the class name, so null elements
 * survive the round trip. meta is written after the list and must be read after it.
 */
package com.dranotix.calnedex.sdk.data.model.product

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SimilarProducts(
    val data: List<ProductData?>? = null,
    val meta: ProductMeta? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // Presence flag, then the size and the items
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<ProductData?>(size)
            repeat(size) {
                // readParcelable gives back null for a null item that writeParcelable wrote, which
                // is why the list's element type is nullable.
                list.add(parcel.readParcelable<ProductData>(SimilarProducts::class.java.classLoader))
            }
            list
        },
        parcel.readParcelable(SimilarProducts::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val data = data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (item in data) {
                parcel.writeParcelable(item, flags)
            }
        }
        parcel.writeParcelable(meta, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimilarProducts> {
        override fun createFromParcel(parcel: Parcel): SimilarProducts {
            return SimilarProducts(parcel)
        }

        override fun newArray(size: Int): Array<SimilarProducts?> {
            return arrayOfNulls(size)
        }
    }
}
