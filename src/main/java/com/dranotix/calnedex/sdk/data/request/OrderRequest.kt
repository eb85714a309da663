/*
 * Holds the data for an order request and flattens it into an Android Parcel so it can be passed
 * between components or processes. OrderRequestCreator rebuilds it from that Parcel. A Parcel
 * stores no field names, so writeToParcel and the creator must keep the exact same field order.
 * Adding, removing or reordering a field means changing both files together.
 */
package com.dranotix.calnedex.sdk.data.request

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.dranotix.calnedex.sdk.data.model.common.CardInfo
import com.dranotix.calnedex.sdk.data.model.common.OrderAddress
import com.dranotix.calnedex.sdk.data.model.common.TabbyInfo

@Keep
data class OrderRequest(
    var paymentMethod: String? = null,
    var cardInfo: CardInfo? = null,
    var shippingAddress: OrderAddress? = null,
    var billingAddress: OrderAddress? = null,
    var shippingMethod: String? = null,
    var isClickAndCollect: Boolean? = null,
    var userInfo: UserInfo? = null,
    var storeLocations: List<StoreLocation>? = null,
    var memberId: String? = null,
    var redeemAmount: Double? = null,
    var tabbyInfo: TabbyInfo? = null,
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * The card and address fields go through writeParcelable, which records a null itself, so they
     * get no presence flag. Fields written this way are read back with readParcelable and a class
     * loader.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(paymentMethod)
            writeParcelable(cardInfo, flags)
            writeParcelable(shippingAddress, flags)
            writeParcelable(billingAddress, flags)
            writeString(shippingMethod)
            // Nullable values are prefixed with a presence flag (0 = null, 1 = present)
            val clickAndCollect = isClickAndCollect
            if (clickAndCollect == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The Boolean is stored as an int: true becomes 1 then 1, false becomes 1 then 0,
                // and null becomes just 0.
                writeInt(if (clickAndCollect) 1 else 0)
            }
            val user = userInfo
            if (user == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // UserInfo is written directly, without a class name, so the reader must call
                // UserInfo.CREATOR instead of readParcelable.
                user.writeToParcel(this, flags)
            }
            val locations = storeLocations
            if (locations == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size comes before the elements so the reader knows how many StoreLocation
                // entries follow. An empty list writes 1 then 0, which stays distinct from the
                // single 0 written for null.
                writeInt(locations.size)
                for (location in locations) {
                    location.writeToParcel(this, flags)
                }
            }
            // writeString records null on its own, so memberId needs no flag.
            writeString(memberId)
            val redeem = redeemAmount
            if (redeem == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(redeem)
            }
            val tabby = tabbyInfo
            if (tabby == null) {
                writeInt(0)
            } else {
                writeInt(1)
                tabby.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderRequest> = OrderRequestCreator()
    }
}
