/*
 * Rebuilds OrderStatus from a Parcel written by OrderStatus.writeToParcel.
 */
package com.dranotix.calnedex.sdk.data.model.order

import android.os.Parcel
import android.os.Parcelable

class OrderStatusCreator : Parcelable.Creator<OrderStatus> {

        override fun createFromParcel(parcel: Parcel) : OrderStatus {
            return parcel.run {
                // Reads name, then slug; the class loader lets readParcelable find
                // OrderStatusSlug's CREATOR.
                OrderStatus(readString(), readParcelable(OrderStatus::class.java.classLoader))
            }

        }

        override fun newArray(size: Int) = arrayOfNulls<OrderStatus>(size)
    }
