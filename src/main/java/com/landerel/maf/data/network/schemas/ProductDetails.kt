/*
 * Holds nullable product fields such as price, size, colour and quantity, uses @Keep to protect
 * them from shrinking, and declares Parcelable.
 */
package com.landerel.maf.data.network.schemas

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class ProductDetails : Parcelable{
        var currency: String? = null
        var productColor: String? = null
        var productDiscountPrice: String? = null
        var productId: String? = null
        var productPrice: String? = null
        var productSize: String? = null
        var productSizeId: String? = null
        var productThumbnail: String? = null
        var productTitle: String? = null
        var quantity: Long? = null

    /**
     * Writes only the int 1 and none of the fields, so a parcelled copy comes back with every
     * field null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductDetails> {
        override fun createFromParcel(parcel: Parcel): ProductDetails {
            // Reads the single int that writeToParcel wrote, keeping the parcel position in step,
            // and then returns a fresh empty instance.
            parcel.readInt()
            return ProductDetails()
        }

        override fun newArray(size: Int): Array<ProductDetails?> {
            return arrayOfNulls(size)
        }
    }
}
