/*
 * Holds an order status's name and slug, parsed by Gson and parceled so OrderStatusCreator can
 * rebuild it.
 */
package com.dranotix.calnedex.sdk.data.model.order

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class OrderStatus (
        val name  : String?  = null,
        @SerializedName("slug")
        val orderStatusId : OrderStatusSlug? = null
) : Parcelable {

        companion object {
            @JvmField
            val CREATOR : Parcelable.Creator<OrderStatus> = OrderStatusCreator()
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            // Write order must match the read order in OrderStatusCreator: name first, then the
            // slug.
            writeString(name)
            writeParcelable(orderStatusId, flags)
        }

    }
