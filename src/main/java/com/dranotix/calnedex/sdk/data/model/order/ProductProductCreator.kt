/*
 * Rebuilds ProductProduct from the single string its writeToParcel wrote.
 */
package com.dranotix.calnedex.sdk.data.model.order

import android.os.Parcel
import android.os.Parcelable

class ProductProductCreator : Parcelable.Creator<ProductProduct> {

        override fun createFromParcel(parcel: Parcel) : ProductProduct {
            return parcel.run {
                ProductProduct(readString())
            }

        }

        /**
         * Returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int) = arrayOfNulls<ProductProduct>(size)
    }
