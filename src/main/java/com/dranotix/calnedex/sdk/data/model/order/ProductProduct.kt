/*
 * Wraps a single nullable size-chart unit string, parceled as one string for
 * ProductProductCreator.
 */
package com.dranotix.calnedex.sdk.data.model.order

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ProductProduct (
        val sizechartUnit   : String? = null
) : Parcelable {

        companion object {
            @JvmField
            val CREATOR : Parcelable.Creator<ProductProduct> = ProductProductCreator()
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            // The only field written; adding a field needs a matching read in the creator.
            writeString(sizechartUnit)
        }

    }
