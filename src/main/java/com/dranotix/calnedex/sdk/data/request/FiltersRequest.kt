/*
 * Holds optional product-listing filters (text fields, two booleans, a price range and a type
 * string) and moves them through an Android Parcel. writeToParcel writes seven strings, then the
 * two booleans and the two doubles each behind a presence flag, then plpType. createFromParcel
 * reads them as constructor arguments in exactly that order, so reordering either side shifts
 * every later field.
 */
package com.dranotix.calnedex.sdk.data.request

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FiltersRequest(
    var category: String? = null,
    var categoryId: String? = null,
    var storeId: String? = null,
    var brandId: String? = null,
    var gender: String? = null,
    var option: String? = null,
    var filterType: String? = null,
    var excludeOutOfStock: Boolean? = null,
    var hasDiscountedPrice: Boolean? = false,
    var fromPrice: Double? = null,
    var toPrice: Double? = null,
    var plpType: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(categoryId)
        parcel.writeString(storeId)
        parcel.writeString(brandId)
        parcel.writeString(gender)
        parcel.writeString(option)
        parcel.writeString(filterType)
        // Nullable values are prefixed with a presence flag (0 = null, 1 = present)
        val excludeOutOfStock = this.excludeOutOfStock
        if (excludeOutOfStock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans travel as ints, true as 1 and false as 0, so a present false writes the
            // pair 1, 0.
            parcel.writeInt(if (excludeOutOfStock) 1 else 0)
        }
        // hasDiscountedPrice defaults to false in the constructor, so unless it is set to null it
        // writes a present flag followed by its value.
        val hasDiscountedPrice = this.hasDiscountedPrice
        if (hasDiscountedPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasDiscountedPrice) 1 else 0)
        }
        val fromPrice = this.fromPrice
        if (fromPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(fromPrice)
        }
        val toPrice = this.toPrice
        if (toPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(toPrice)
        }
        parcel.writeString(plpType)
    }

    companion object CREATOR : Parcelable.Creator<FiltersRequest> {
        override fun createFromParcel(parcel: Parcel): FiltersRequest {
            // Kotlin evaluates constructor arguments left to right, which keeps these reads in
            // step with the write order. The toPrice read inverts the test but means the same
            // thing as the others: a nonzero flag reads the double and a zero flag yields null.
            return FiltersRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FiltersRequest?> {
            return arrayOfNulls(size)
        }
    }
}
