/*
 * Maps the same JSON strings as ProductOrderStatusId onto constants of the same names, with its
 * own creator, ProductOrderStatusSlugCreator, restoring them from the parceled name.
 */
package com.dranotix.calnedex.sdk.data.model.order

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keep preserves the constants against shrinking, since Gson reads them by reflection and valueOf
 * looks them up by name.
 */
@Keep
enum class ProductOrderStatusSlug : Parcelable{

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
        val CREATOR : Parcelable.Creator<ProductOrderStatusSlug> = ProductOrderStatusSlugCreator()
    }
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Only the constant name is written; describeContents returns 0 because no file
            // descriptors are involved.
            writeString(name)
        }
    }
}
