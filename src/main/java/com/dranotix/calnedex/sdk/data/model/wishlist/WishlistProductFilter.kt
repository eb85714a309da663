/*
 * Pairs an optional product id with an optional wishlist flag and moves them through a Parcel,
 * each behind a 0/1 presence flag. The creator reads them back in the same order.
 */
package com.dranotix.calnedex.sdk.data.model.wishlist

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class WishlistProductFilter(
    val productId: Long? = null,
    val inWishlist: Boolean? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (productId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(productId)
        }
        if (inWishlist == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The boolean is stored as an int, 1 for true and 0 for false, after its own presence
            // flag of 1.
            dest.writeInt(if (inWishlist) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = WishlistProductFilterCreator()
    }

    class WishlistProductFilterCreator: Parcelable.Creator<WishlistProductFilter> {
        override fun createFromParcel(parcel: Parcel): WishlistProductFilter {
            return WishlistProductFilter(
                if (parcel.readInt() == 0) { null } else parcel.readLong(),
                if (parcel.readInt() == 0) { null } else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WishlistProductFilter?> {
            return arrayOfNulls(size)
        }
    }
}
