/*
 * Holds two optional counters and carries them through an Android Parcel. writeToParcel emits them
 * in a fixed order, cart then wishlist, and the nested creator reads them back in that same order,
 * so the two sides must change together.
 */
package com.dranotix.calnedex.sdk.data.model.user

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class UserCounts(
    var cartCount: Long? = null,
    var wishlistCount: Long? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (cartCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(cartCount!!)
        }
        if (wishlistCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(wishlistCount!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR = UserCountsCreator()
    }

    class UserCountsCreator: Parcelable.Creator<UserCounts> {
        override fun createFromParcel(parcel: Parcel): UserCounts {
            // Arguments are evaluated left to right, so the first flag-and-long pair becomes
            // cartCount and the second becomes wishlistCount. A flag of 0 yields null without
            // reading a long.
            return UserCounts(
                if (parcel.readInt() == 0) { null } else parcel.readLong(),
                if (parcel.readInt() == 0) { null } else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<UserCounts?> {
            return arrayOfNulls(size)
        }
    }
}
