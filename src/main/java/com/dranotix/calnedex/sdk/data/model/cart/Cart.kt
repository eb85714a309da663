/*
 * Wraps optional cart data and meta values and flattens them into a Parcel. Each nested value is
 * handed to its own writeToParcel and CREATOR, so both sides must stay in step.
 */
package com.dranotix.calnedex.sdk.data.model.cart

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Cart(

    val data: CartData? = null,

    val meta: CartMeta? = null,

    ) : Parcelable {

    // Each nested value is preceded by a presence flag: 0 for null, 1 for a value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            meta.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Cart> {
        override fun createFromParcel(parcel: Parcel): Cart {
            // Each readInt consumes the presence flag written above, and both checks treat 0 as
            // null. For example, a stream of 0, 1 and then the CartMeta fields gives null data and
            // a filled meta.
            return Cart(
                if (parcel.readInt() == 0) null else CartData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) CartMeta.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<Cart?> {
            return arrayOfNulls(size)
        }
    }
}
