/*
 * Holds a category's id and name, and parcels them in a fixed order that createFromParcel reads
 * back the same way.
 */
package com.dranotix.calnedex.sdk.data.model.common

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * A category a product, cart item or store belongs to.
 */
@Keep
data class Category(
    var id: Long? = null,
    var name: String? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue keeps a null id distinct from any number; on the way back, readValue gets the
        // Long class loader.
        parcel.writeValue(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(parcel.readValue(Long::class.java.classLoader) as Long?, parcel.readString())
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
