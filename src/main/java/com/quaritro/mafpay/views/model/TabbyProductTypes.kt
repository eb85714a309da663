package com.quaritro.mafpay.views.model

import android.os.Parcel
import android.os.Parcelable

/**
 *   Tabby instalments have two types (pay_later, installments)
 *   but the mafpay API expects pay_later in a special format (payLater),
 *   so getApiType maps each type to its API format.
 */
enum class TabbyProductTypes(val type: String) : Parcelable {
    PAY_LATER("pay_later"),
    INSTALLMENTS("installments");

    fun getApiType(): String = when (this) {
        PAY_LATER -> "payLater"
        INSTALLMENTS -> "installments"
    }

    companion object CREATOR : Parcelable.Creator<TabbyProductTypes> {
        override fun createFromParcel(parcel: Parcel): TabbyProductTypes {
            // Reads the enum name that writeToParcel wrote, not the type string. valueOf throws
            // IllegalArgumentException for an unknown name.
            return valueOf(parcel.readString())
        }

        override fun newArray(size: Int): Array<TabbyProductTypes?> {
            return arrayOfNulls(size)
        }

        /**
         * Null or unmatched input falls back to PAY_LATER, so "weekly" gives PAY_LATER.
         */
        fun fromType(type: String?): TabbyProductTypes = fromTypeOrNull(type) ?: PAY_LATER

        /**
         * Returns null when nothing matches. Case is ignored, so "INSTALLMENTS" gives
         * INSTALLMENTS.
         */
        fun fromTypeOrNull(type: String?): TabbyProductTypes? =
            values().firstOrNull { it.type.equals(type, ignoreCase = true) }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes name, such as "PAY_LATER", rather than type.
        parcel.writeString(name)
    }
}
