/*
 * Describes one product line in an order summary: quantity, unit price, title, discounted price
 * and discount. It is Parcelable, so it can be passed between Android components. Each nullable
 * number is written as an int flag, 1 or 0, followed by the value only when the flag is 1. The
 * creator reads everything back in the same order.
 */
package com.dranotix.malls.features.calnedex.data.model.local

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dranotix.calnedex.sdk.data.model.common.Discount

@Keep
data class OrderSummaryProduct(
    val quantity: Long? = null,
    val price: Double? = null,
    val title: String? = null,
    val discountedPrice: Double? = null,
    val productDiscount: Discount? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // A quantity of 3 is written as 1 followed by 3L. A null quantity writes only 0.
        quantity?.let { writeInt(1); writeLong(it) } ?: run { writeInt(0) }
        price?.let { writeInt(1); writeDouble(it) } ?: run { writeInt(0) }
        writeString(title)
        discountedPrice?.let { writeInt(1); writeDouble(it) } ?: run { writeInt(0) }
        writeParcelable(productDiscount, flags)
    }

    class OrderSummaryProductCreator : Parcelable.Creator<OrderSummaryProduct> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // The argument order must match writeToParcel exactly. Any mismatch shifts every later
            // read.
            OrderSummaryProduct(
                if (readInt() == 0) null else readLong(),
                if (readInt() == 0) null else readDouble(),
                readString(),
                if (readInt() == 0) null else readDouble(),
                readParcelable(OrderSummaryProduct::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<OrderSummaryProduct?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderSummaryProduct> = OrderSummaryProductCreator()
    }
}
