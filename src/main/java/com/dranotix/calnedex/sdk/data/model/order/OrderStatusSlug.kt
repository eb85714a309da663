/*
 * Maps slugs Gson reads under OrderStatus's "slug" key onto constants, parceled by constant name
 * for OrderStatusSlugCreator.
 */
package com.dranotix.calnedex.sdk.data.model.order

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * A JSON slug not listed here leaves the field null under Gson's default enum handling.
 */
@Keep
enum class OrderStatusSlug : Parcelable{

    @SerializedName("orderPlaced")
    ORDER_PLACED,

    @SerializedName("paymentRejected")
    PAYMENT_REJECTED,

    @SerializedName("orderInProgress")
    ORDER_IN_PROGRESS,

    @SerializedName("orderCancelled")
    ORDER_CANCELLED,

    @SerializedName("orderClosed")
    ORDER_CLOSED,

    @SerializedName("orderCompleted")
    ORDER_COMPLETED,

    @SerializedName("paymentProcessing")
    PAYMENT_PROCESSING,

    @SerializedName("paymentRejectedForTechIssue")
    REJECTED_FOR_TECHNICAL_ISSUES,

    @SerializedName("orderCollected")
    ORDER_COLLECTED;

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<OrderStatusSlug> = OrderStatusSlugCreator()
    }
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Writes the constant name, not the Gson slug, so renaming a constant changes what the
            // creator must read.
            writeString(name)
        }
    }
}
