/*
 * Has the same constants, JSON strings and name-based parcel format as SubOrderStatusId, but as
 * its own type. One enum's value cannot be passed where the other is expected without converting
 * it, for example through its name. Gson decodes JSON with these SerializedName strings, and the
 * parcel carries the constant name.
 */
package com.dranotix.calnedex.sdk.data.model.order

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class SubOrderStatusSlug : Parcelable {

    @SerializedName("orderPlaced")
    ORDER_PLACED,

    @SerializedName("paymentRejected")
    PAYMENT_REJECTED,

    @SerializedName("preparingOrder")
    PREPARING_ORDER,

    @SerializedName("shipped")
    SHIPPED,

    @SerializedName("outForDelivery")
    OUT_FOR_DELIVERY,

    @SerializedName("orderCancelled")
    ORDER_CANCELLED,

    @SerializedName("orderClosed")
    ORDER_CLOSED,

    @SerializedName("orderDelivered")
    ORDER_DELIVERED,

    @SerializedName("readyToShip")
    READY_TO_SHIP,

    /**
     * Unlike the other values, "NA" is upper case in JSON.
     */
    @SerializedName("NA")
    NA,

    @SerializedName("readyToCollect")
    READY_TO_COLLECT,

    @SerializedName("orderCollected")
    ORDER_COLLECTED;

    override fun describeContents(): Int = 0

    /**
     * The parcel gets the constant name, for example "ORDER_PLACED", not "orderPlaced".
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubOrderStatusSlug> = SubOrderStatusSlugCreator()
    }

    class SubOrderStatusSlugCreator : Parcelable.Creator<SubOrderStatusSlug> {
        /**
         * Throws if the string is null or not a constant of this enum, so a name written by a
         * different enum only reads back if this enum also declares it.
         */
        override fun createFromParcel(parcel: Parcel): SubOrderStatusSlug =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<SubOrderStatusSlug?> = arrayOfNulls(size)
    }
}
