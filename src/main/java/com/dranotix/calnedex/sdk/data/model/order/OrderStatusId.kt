/*
 * Maps numeric JSON status codes onto named constants through Gson, and parcels each constant by
 * its name so OrderStatusIdCreator can restore it with valueOf.
 */
package com.dranotix.calnedex.sdk.data.model.order

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from stripping or renaming these constants, which Gson finds by
 * reflection and the creator finds by name.
 */
@Keep
enum class OrderStatusId : Parcelable {

    @SerializedName("1")
    PENDING_PROCESSING,

    @SerializedName("2")
    ORDER_PLACED,

    @SerializedName("4")
    PAYMENT_REJECTED,

    @SerializedName("7")
    ORDER_IN_PROGRESS,

    @SerializedName("8")
    ORDER_CANCELLED,

    @SerializedName("9")
    ORDER_CLOSED,

    @SerializedName("10")
    ORDER_COMPLETED,

    @SerializedName("12")
    RETURN_IN_PROGRESS,

    @SerializedName("30")
    PAYMENT_PROCESSING,

    @SerializedName("31")
    REJECTED_FOR_TECHNICAL_ISSUES,

    @SerializedName("42")
    ORDER_COLLECTED;

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<OrderStatusId> = OrderStatusIdCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(name)
        }
    }
}
