/*
 * Holds a store's display settings (name, enabled flag, date strings, images and three feature
 * toggles) and flattens them into an Android Parcel so they can be passed between components.
 * writeToParcel and NorleMexCreator.createFromParcel must handle the same fields in the same
 * order. The nullable enabled flag travels as a presence int, followed by its value only when it
 * is present. CREATOR exposes the creator to the Parcelable framework.
 */
package com.landerel.maf.data.usecases.stores

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NorleMex(var name: String? = null,
                         var enabled: Boolean? = null,
                         var startDate: String? = null,
                         var endDate: String? = null,
                         var storeImage: String? = null,
                         var storeProfileImage: String? = null,
                         var enableHowItWorks : Boolean = false,
                         var enableScanButton : Boolean = false,
                         var enableShoppingBag : Boolean = false): Parcelable{

    /**For [Parcelable] */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // Presence marker: 1 when enabled is non-null, 0 when null; the reader checks it before
        // deciding whether a value int follows.
        dest.writeInt(enabled?.let { 1 } ?: 0)
        // Written only when present, so null takes one int and true takes two (1, 1).
        enabled?.apply { dest.writeInt(if (this) 1 else 0) }
        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeString(storeImage)
        dest.writeString(storeProfileImage)
        // Non-null booleans need no marker and are stored as 1 or 0.
        dest.writeInt(if (enableHowItWorks) 1 else 0)
        dest.writeInt(if (enableScanButton) 1 else 0)
        dest.writeInt(if (enableShoppingBag) 1 else 0)
    }

    /**
     * [Parcelable.Creator]
     */

    class NorleMexCreator : Parcelable.Creator<NorleMex>{
        /**
         * Reads in writeToParcel's order. A leading 0 for enabled yields null without consuming a
         * second int; otherwise the next int gives its value.
         */
        override fun createFromParcel(orig: Parcel): NorleMex = NorleMex(
                orig.readString(),
                if (orig.readInt() == 0) null else orig.readInt() != 0,
                orig.readString(),
                orig.readString(),
                orig.readString(),
                orig.readString(),
                orig.readInt() != 0,
                orig.readInt() != 0,
                orig.readInt() != 0)

        override fun newArray(size: Int): Array<NorleMex?> = arrayOfNulls(size)

    }
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = NorleMexCreator()
    }

}
