/*
 * Rebuilds a ProductsCategory from a parcel, reading values in exactly the order writeToParcel
 * wrote them.
 */
package com.landerel.maf.data.usecases.home

import android.os.Parcel
import android.os.Parcelable
import com.landerel.maf.data.network.schemas.Data
import com.landerel.maf.data.network.schemas.ExtraFields

class ProductsCategoryCreator : Parcelable.Creator<ProductsCategory> {
    override fun createFromParcel(parcel: Parcel): ProductsCategory {
        return ProductsCategory(
                id = parcel.readString(),
                uuid = parcel.readString(),
                title = parcel.readString(),
                image = parcel.readString(),
                ordinal = if (parcel.readInt() == 0) null else parcel.readInt(),
                data = if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel),
                extraFields = if (parcel.readInt() != 0) ExtraFields.CREATOR.createFromParcel(parcel) else null
        )
    }

    override fun newArray(size: Int): Array<ProductsCategory?> = arrayOfNulls(size)
}
