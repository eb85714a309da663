/*
 * Rebuilds ProductOrderStatus from a Parcel written by its writeToParcel.
 */
package com.dranotix.calnedex.sdk.data.model.order

import android.os.Parcel
import android.os.Parcelable

class ProductOrderStatusCreator : Parcelable.Creator<ProductOrderStatus> {

        override fun createFromParcel(parcel: Parcel) : ProductOrderStatus {
            return parcel.run {
                // The class loader lets readParcelable locate ProductOrderStatusId's CREATOR; a
                // written null comes back as null.
                ProductOrderStatus(readString(), readParcelable(ProductOrderStatus::class.java.classLoader))
            }

        }

        override fun newArray(size: Int) = arrayOfNulls<ProductOrderStatus>(size)
    }
