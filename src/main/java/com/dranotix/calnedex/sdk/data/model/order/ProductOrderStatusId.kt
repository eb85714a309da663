/*
 * Maps product-level JSON status strings onto constants through Gson, and parcels each by its
 * constant name so ProductOrderStatusIdCreator can restore it.
 */
package com.dranotix.calnedex.sdk.data.model.order

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from stripping or renaming the constants Gson reads by reflection and
 * the creator looks up by name.
 */
@Keep
enum class ProductOrderStatusId : Parcelable {

    /**
     * NA is an explicit JSON value, distinct from a missing or unknown status, which Gson leaves
     * as null.
     */
    @SerializedName("NA")
    NA,

    @SerializedName("rejected")
    REJECTED,

    @SerializedName("accepted")
    ACCEPTED,

    @SerializedName("preparing")
    PREPARING,

    @SerializedName("cancelled")
    CANCELLED,

    @SerializedName("readyToShip")
    READY_TO_SHIP,

    @SerializedName("shipped")
    SHIPPED,

    @SerializedName("outForDelivery")
    OUT_FOR_DELIVERY,

    @SerializedName("delivered")
    DELIVERED,

    @SerializedName("returnRequest")
    RETURN_REQUEST,

    @SerializedName("returnAccepted")
    RETURN_ACCEPTED,

    @SerializedName("returnRejected")
    RETURN_REJECTED,

    @SerializedName("readyToCollect")
    READY_TO_COLLECT,

    @SerializedName("collected")
    COLLECTED;

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<ProductOrderStatusId> = ProductOrderStatusIdCreator()
    }
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(name)
        }
    }
}
