/*
 * Carries a product id, an optional quantity and an optional string-to-string options map through
 * an Android Parcel. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so both sides must change together.
 */
package com.dranotix.calnedex.sdk.data.request

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CartRequest(
    var productId: String? = null,
    var quantity: Int? = null,
    var options: HashMap<String, String>? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel strings carry null on their own, so productId needs no presence flag.
        dest.writeString(productId)
        // Nullable values are prefixed with a presence flag (0 = null, 1 = present)
        val quantity = this.quantity
        if (quantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(quantity)
        }
        val options = this.options
        if (options == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(options.size)
            // Each entry is written as its key and then its value, and the reader relies on this
            // pairing and on the count written just before.
            for ((key, value) in options) {
                dest.writeString(key)
                dest.writeString(value)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CartRequest> {
        override fun createFromParcel(parcel: Parcel): CartRequest {
            val productId = parcel.readString()
            // The first int read is the presence flag, and only when it is nonzero is a second int
            // read as the quantity.
            val quantity = if (parcel.readInt() == 0) null else parcel.readInt()
            var options: HashMap<String, String>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // The map is presized from the written count, so a count of 2 reads four strings
                // as two key-value pairs.
                val map = HashMap<String?, String?>(size)
                var index = 0
                while (index != size) {
                    map[parcel.readString()] = parcel.readString()
                    index++
                }
                @Suppress("UNCHECKED_CAST")
                options = map as HashMap<String, String>
            }
            return CartRequest(
                productId,
                quantity,
                options
            )
        }

        override fun newArray(size: Int): Array<CartRequest?> {
            return arrayOfNulls(size)
        }
    }
}
