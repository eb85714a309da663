/*
 * Reads back a ProductDetailsRequest: first the options string, then the presence flag. The long
 * is read only when that flag is nonzero.
 */
package com.dranotix.calnedex.sdk.data.request

import android.os.Parcel
import android.os.Parcelable

class ProductDetailsRequestCreator : Parcelable.Creator<ProductDetailsRequest> {
    override fun createFromParcel(parcel: Parcel): ProductDetailsRequest =
        parcel.run {
            ProductDetailsRequest(
                readString(),
                if (readInt() == 0) null else readLong()
            )
        }

    override fun newArray(size: Int): Array<ProductDetailsRequest?> = arrayOfNulls(size)
}
