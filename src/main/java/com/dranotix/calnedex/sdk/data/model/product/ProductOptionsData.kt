/*
 * Bundles an optional product with an optional list of options so the pair can be passed between
 * Android components as a Parcelable. The private Parcel constructor reads back exactly what
 * writeToParcel writes, in the same order. Each field gets an int presence flag, and the list also
 * gets a size before its elements, each parceled by its own type.
 */
package com.dranotix.calnedex.sdk.data.model.product

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dranotix.calnedex.sdk.data.model.common.Option

@Keep
data class ProductOptionsData(
    val product: ProductLite? = null,
    val options: List<Option>? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        product = parcel.let { if (it.readInt() == 0) null else ProductLite.CREATOR.createFromParcel(it) },
        // presence flag, then size, then each element
        options = parcel.let {
            // Flag 0 restores null, while an empty list arrives as flag 1 with size 0, so null and
            // empty stay distinct after a round trip.
            if (it.readInt() == 0) null else {
                val size = it.readInt()
                val list = ArrayList<Option>(size)
                var index = 0
                while (index != size) {
                    list.add(Option.CREATOR.createFromParcel(it))
                    index++
                }
                list
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (product == null) writeInt(0) else {
                writeInt(1)
                product.writeToParcel(parcel, flags)
            }
            // For options = [a, b] this writes 1, then 2, then a's data, then b's.
            if (options == null) writeInt(0) else {
                writeInt(1)
                writeInt(options.size)
                for (option in options) {
                    option.writeToParcel(parcel, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductOptionsData> {
        override fun createFromParcel(parcel: Parcel) = ProductOptionsData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ProductOptionsData?>(size)
    }
}
