/*
 * Rebuilds an OrderRequest from a Parcel by reading values by position, in the order writeToParcel
 * wrote them. Kotlin evaluates constructor arguments left to right, so the order of the arguments
 * is the order of the reads. If one read is out of place, every later value comes from the wrong
 * bytes.
 */
package com.dranotix.calnedex.sdk.data.request

import android.os.Parcel
import android.os.Parcelable

import com.dranotix.calnedex.sdk.data.model.common.CardInfo
import com.dranotix.calnedex.sdk.data.model.common.OrderAddress
import com.dranotix.calnedex.sdk.data.model.common.TabbyInfo

class OrderRequestCreator : Parcelable.Creator<OrderRequest> {
    override fun createFromParcel(parcel: Parcel): OrderRequest =
        parcel.run {
            OrderRequest(
                readString(),
                readParcelable<CardInfo>(OrderRequest::class.java.classLoader),
                readParcelable<OrderAddress>(OrderRequest::class.java.classLoader),
                readParcelable<OrderAddress>(OrderRequest::class.java.classLoader),
                readString(),
                if (readInt() == 0) null else readInt() != 0,
                if (readInt() == 0) null else UserInfo.CREATOR.createFromParcel(this),
                if (readInt() == 0) null else {
                    // The stored size pre-sizes the list, and a size of 0 yields an empty list.
                    val size = readInt()
                    val list = ArrayList<StoreLocation>(size)
                    for (index in 0 until size) {
                        list.add(StoreLocation.CREATOR.createFromParcel(this))
                    }
                    list
                },
                readString(),
                if (readInt() == 0) null else readDouble(),
                if (readInt() == 0) null else TabbyInfo.CREATOR.createFromParcel(this)
            )
    }

    override fun newArray(size: Int): Array<OrderRequest?> = arrayOfNulls(size)
}
