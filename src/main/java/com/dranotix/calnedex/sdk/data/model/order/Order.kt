/*
 * Combines OrderData with a Meta and makes the pair Parcelable. data is written inline after a
 * presence flag and read back through OrderData.CREATOR. meta goes through writeParcelable, which
 * records the class name, so readParcelable needs a class loader to find that class. Both sides
 * must keep data before meta.
 */
package com.dranotix.calnedex.sdk.data.model.order

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dranotix.calnedex.sdk.data.model.common.Meta

/** This class represents the order data [OrderData] together with its [Meta]. */
@Keep
data class Order(
    val data: OrderData? = null,
    val meta: Meta? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(meta, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            return Order(
                if (parcel.readInt() == 0) null else OrderData.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(Order::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }
}
