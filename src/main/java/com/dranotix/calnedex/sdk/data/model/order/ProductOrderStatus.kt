/*
 * Holds a per-product order status name and slug, filled by Gson with the JSON "slug" key mapped
 * to orderStatusId, and parceled for ProductOrderStatusCreator.
 */
package com.dranotix.calnedex.sdk.data.model.order

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ProductOrderStatus (
        val name  : String?  = null,
        @SerializedName("slug")
        val orderStatusId : ProductOrderStatusId? = null
) : Parcelable {

        companion object {
            @JvmField
            val CREATOR : Parcelable.Creator<ProductOrderStatus> = ProductOrderStatusCreator()
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            // Name first, then the enum through writeParcelable, matching the creator's read
            // order.
            writeString(name)
            writeParcelable(orderStatusId, flags)
        }

    }
