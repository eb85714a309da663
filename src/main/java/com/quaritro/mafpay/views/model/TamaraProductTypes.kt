/*
 * Maps a payment product type string to an enum constant, and lets a constant be carried in a
 * Parcel by its constant name.
 */
package com.quaritro.mafpay.views.model

import android.os.Parcel
import android.os.Parcelable

enum class TamaraProductTypes(val type: String) : Parcelable {
    PAY_LATER("PAY_BY_LATER"),
    INSTALLMENTS("PAY_BY_INSTALMENTS");

    companion object {
        fun fromType(type: String?): TamaraProductTypes {
            // Matching ignores case, and a null or unknown type falls back to PAY_LATER;
            // fromTypeOrNull uses the same match but returns null instead.
            return values().firstOrNull { it.type.equals(type, ignoreCase = true) } ?: PAY_LATER
        }
        fun fromTypeOrNull(type: String?): TamaraProductTypes? {
            return values().firstOrNull { it.type.equals(type, ignoreCase = true) }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TamaraProductTypes> = object : Parcelable.Creator<TamaraProductTypes> {
            override fun createFromParcel(parcel: Parcel): TamaraProductTypes {
                // Reads the constant name that writeToParcel stores, not the type string; valueOf
                // throws on an unknown name, and a null read fails the non-null assertion.
                return TamaraProductTypes.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<TamaraProductTypes?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
