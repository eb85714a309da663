/*
 * Lists the sub-order status values, and each SerializedName gives the camel-case JSON string that
 * Gson maps to that constant. In a parcel a value travels as its constant name and is rebuilt with
 * valueOf, so the format depends only on the names and not on the order of the constants.
 */
package com.dranotix.calnedex.sdk.data.model.order

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class SubOrderStatusId : Parcelable {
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
     * This JSON value is upper case, unlike the others.
     */
    @SerializedName("NA")
    NA,

    @SerializedName("readyToCollect")
    READY_TO_COLLECT,

    @SerializedName("orderCollected")
    ORDER_COLLECTED;

    override fun describeContents(): Int = 0

    /**
     * Writes the Kotlin constant name, for example "SHIPPED", not the JSON string "shipped"; the
     * creator's valueOf expects that form.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubOrderStatusId> = SubOrderStatusIdCreator()
    }

    class SubOrderStatusIdCreator : Parcelable.Creator<SubOrderStatusId> {
        /**
         * The !! throws on a null string, and valueOf throws IllegalArgumentException for any name
         * that is not a constant here, such as a constant renamed between writer and reader.
         */
        override fun createFromParcel(parcel: Parcel): SubOrderStatusId = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<SubOrderStatusId?> = arrayOfNulls(size)
    }
}
