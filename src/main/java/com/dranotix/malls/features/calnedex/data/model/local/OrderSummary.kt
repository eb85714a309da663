/*
 * Holds one order's summary for display: its status, addresses, card and payment details, totals
 * and delivery method. It can be passed between Android components through a Parcel. When the
 * object is built, the init block copies every OrderSummaryStore found in subOrders into
 * collectionStores. writeToParcel and OrderSummaryCreator.createFromParcel must handle the same
 * fields in the same order. collectionStores is never written to the Parcel. It is rebuilt by init
 * when the creator calls the constructor.
 */
package com.dranotix.malls.features.calnedex.data.model.local

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dranotix.calnedex.sdk.data.model.common.CardInfo
import com.dranotix.calnedex.sdk.data.model.common.OrderAddress
import com.dranotix.calnedex.sdk.data.model.order.OrderStatusId

@Keep
data class OrderSummary(
    var status: OrderStatusId? = null,
    val orderUuid: String? = null,
    val userEmail: String? = null,
    val currencyCode: String? = null,
    val subOrders: ArrayList<Any>? = null,
    val shippingAddress: OrderAddress? = null,
    val deliveryMethod: DeliveryMethod,
    val cardDetails: CardInfo? = null,
    val subTotalWithoutSaving: Double? = null,
    val subTotalWithSaving: Double? = null,
    val shippingFree: String? = null,
    val savingAmount : Double? = null,
    val currency:String? = null,
    val paymentMethod:String? = null
) : Parcelable {

    /**
     * Declared in the class body, so it is left out of the data class's equals, hashCode, toString
     * and copy.
     */
    val collectionStores = arrayListOf<OrderSummaryStore>()
    init {
        // The list stays empty when subOrders is null, because the filter then returns null.
        filterCollectionsStores()?.let { this.collectionStores.addAll(it) }
    }

    /**
     * Keeps only OrderSummaryStore items, in their original order, and skips everything else. For
     * example, subOrders of [storeA, "x", storeB] gives [storeA, storeB].
     */
    private fun filterCollectionsStores(): ArrayList<OrderSummaryStore>? {
        val collectionStores = arrayListOf<OrderSummaryStore>()
        if (this.subOrders == null)
            return null
        for (item in this.subOrders) {
            if (item is OrderSummaryStore) {
                collectionStores.add(item)
            }
        }

        return collectionStores
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeParcelable(status, flags)
        writeString(orderUuid)
        writeString(userEmail)
        writeString(currencyCode)
        // Writes a presence flag: 0 alone for null, or 1, then the size, then each element. The
        // elements must be types that Parcel.writeValue can handle.
        if (subOrders == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(subOrders.size)
            subOrders.forEach { writeValue(it) }
        }
        writeParcelable(shippingAddress, flags)
        // The enum is stored by name and read back with valueOf, so renaming a constant breaks
        // reading older parcels.
        writeString(deliveryMethod.name)
        writeParcelable(cardDetails, flags)
        // A nullable Double is written as a flag plus the value. Null writes just 0, while 12.5
        // writes 1 and then 12.5.
        subTotalWithoutSaving?.let { writeInt(1); writeDouble(it) } ?: run { writeInt(0) }
        subTotalWithSaving?.let { writeInt(1); writeDouble(it) } ?: run { writeInt(0) }
        writeString(shippingFree)
        savingAmount?.let { writeInt(1); writeDouble(it) } ?: run { writeInt(0) }
        writeString(currency)
        writeString(paymentMethod)
    }

    class OrderSummaryCreator : Parcelable.Creator<OrderSummary> {
        /**
         * Reads fields in exactly the write order. For subOrders, the first readInt is the null
         * flag and the second is the list size.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            OrderSummary(
                readParcelable(OrderSummary::class.java.classLoader),
                readString(),
                readString(),
                readString(),
                if (readInt() == 0) null else readInt().let { size ->
                    ArrayList<Any>(size)
                        .apply { repeat(size) { add(readValue(OrderSummary::class.java.classLoader)) } }
                },
                readParcelable(OrderSummary::class.java.classLoader),
                DeliveryMethod.valueOf(readString()!!),
                readParcelable(OrderSummary::class.java.classLoader),
                if (readInt() == 0) null else readDouble(),
                if (readInt() == 0) null else readDouble(),
                readString(),
                if (readInt() == 0) null else readDouble(),
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int): Array<OrderSummary?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderSummary> = OrderSummaryCreator()
    }
}
