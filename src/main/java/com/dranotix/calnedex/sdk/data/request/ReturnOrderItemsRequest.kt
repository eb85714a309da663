/*
 * Carries a return request for order items (item ids, reason texts keyed by string, suborder id,
 * shipping and pickup dates, method and an optional return address) and moves it through an
 * Android Parcel. The parcel constructor must read fields in exactly the order writeToParcel
 * writes them. The list and the map are each preceded by a presence flag of 1 or 0 and then a
 * count, and the address is preceded by its own flag.
 */
package com.dranotix.calnedex.sdk.data.request

import androidx.annotation.Keep
import com.dranotix.calnedex.sdk.data.model.common.OrderAddress
import java.util.HashMap

@Keep
data class ReturnOrderItemsRequest(
    var items: List<Long>? = null,
    var reasons: HashMap<String, String>? = null,
    var suborderId: String?  = null,
    var shippingDate: String?  = null,
    var pickupDate: String?  = null,
    var method: String?  = null,
    var returnAddress: OrderAddress?  = null
) : android.os.Parcelable {
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: android.os.Parcel) : this(
        parcel.readInt().let { flag ->
            if (flag == 0) null
            else {
                // The count follows a flag of 1, so items [5, 9] were written as 1, 2, 5, 9 and
                // two longs are read back into a mutable list.
                val count = parcel.readInt()
                MutableList(count) { parcel.readLong() }
            }
        },
        parcel.readInt().let { flag ->
            if (flag == 0) null
            else {
                val count = parcel.readInt()
                // keys and values are taken as stored, nulls included
                val map = HashMap<String?, String?>(count)
                // Each entry is read as key then value, matching the order in which writeToParcel
                // emits them.
                repeat(count) { map.put(parcel.readString(), parcel.readString()) }
                map as HashMap<String, String>
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else OrderAddress.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        // A null list is written as a lone 0, while an empty list is written as 1 followed by
        // count 0, so the two read back differently.
        items?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { parcel.writeLong(it) }
        } ?: parcel.writeInt(0)
        reasons?.let { map ->
            parcel.writeInt(1)
            parcel.writeInt(map.size)
            map.forEach { (k, v) -> parcel.writeString(k); parcel.writeString(v) }
        } ?: parcel.writeInt(0)
        // The four plain strings go in declaration order, nulls allowed, and the four readString
        // calls in the constructor take them back in that same order.
        parcel.writeString(suborderId)
        parcel.writeString(shippingDate)
        parcel.writeString(pickupDate)
        parcel.writeString(method)
        // This flag tells the constructor whether OrderAddress data follows; without it, the
        // reader could not tell an absent address from the start of one.
        parcel.writeInt(if (returnAddress != null) 1 else 0)
        returnAddress?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
    @JvmField
    val CREATOR = object : android.os.Parcelable.Creator<ReturnOrderItemsRequest> {
                // Android calls this to rebuild an instance, and it delegates to the parcel
                // constructor.
                override fun createFromParcel(p: android.os.Parcel) = ReturnOrderItemsRequest(p)
                override fun newArray(size: Int) = arrayOfNulls<ReturnOrderItemsRequest>(size)
            }
    }
}
