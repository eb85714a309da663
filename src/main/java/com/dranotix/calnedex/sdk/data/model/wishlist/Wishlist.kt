/*
 * Wraps optional wishlist data and Meta for passing through a Parcel. Each present part is handed
 * to its own writeToParcel and CREATOR, so those classes keep control of their nested layouts.
 */
package com.dranotix.calnedex.sdk.data.model.wishlist

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.dranotix.calnedex.sdk.data.model.common.Meta

@Keep
data class Wishlist(
    val data: WishlistData? = null,
    val meta: Meta? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a 0/1 presence flag before each part. A present part's bytes follow inline with no
     * length, so reading relies on the nested creator consuming exactly what its writer produced.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
        if (meta == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            meta.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = WishlistCreator()
    }

    class WishlistCreator: Parcelable.Creator<Wishlist> {
        override fun createFromParcel(parcel: Parcel): Wishlist {
            return Wishlist(
                if (parcel.readInt() == 0) { null } else WishlistData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) { null } else Meta.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Wishlist?> {
            return arrayOfNulls(size)
        }
    }
}
