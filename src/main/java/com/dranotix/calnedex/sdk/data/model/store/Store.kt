/*
 * Holds a store's id, name and tCode, parcelled in that order. createFromParcel reads all three
 * back in the same order, so adding a field means changing both methods together.
 */
package com.dranotix.calnedex.sdk.data.model.store

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * The store (brand) a product is sold by.
 */
@Keep
data class Store(
    var id: Long? = null,
    var name: String? = null,
    var tCode: String? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nullable id goes through writeValue so that null is kept rather than written as a
        // number.
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(tCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Store> {
        override fun createFromParcel(parcel: Parcel): Store {
            return Store(parcel.readValue(Long::class.java.classLoader) as Long?, parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Store?> {
            return arrayOfNulls(size)
        }
    }
}
