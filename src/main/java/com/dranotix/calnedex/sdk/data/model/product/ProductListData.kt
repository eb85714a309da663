/*
 * Holds one page of a product listing (items, counts, min and max values, paging numbers and a
 * title), read from JSON by Gson and passed between Android components as a Parcelable.
 * writeToParcel writes each nullable field as an int flag (1 present, 0 null), followed by its
 * value when present. The creator reads the fields back in the same order. Both methods must
 * therefore change together, or every later field is read from the wrong bytes.
 */
package com.dranotix.calnedex.sdk.data.model.product

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductListData(
    val items: List<ProductData>? = null,
    val count: Long? = null,
    @SerializedName("totalItems")
    val totalItems: Long? = null,
    @SerializedName("min")
    val min: Double? = null,
    @SerializedName("max")
    val max: Double? = null,
    @SerializedName("totalPages")
    val totalPages: Long? = null,
    @SerializedName("currentPage")
    val currentPage: Long? = null,
    @SerializedName("nextPage")
    val nextPage: Long? = null,
    @SerializedName("plp_title")
    val plpTitle: String? = null
) : Parcelable {

    /**
     * Rebuilds the object by reading fields strictly in the order writeToParcel wrote them.
     */
    class ProductListDataCreator : Parcelable.Creator<ProductListData> {
        override fun createFromParcel(parcel: Parcel): ProductListData {
            return ProductListData(
                // presence flag, then element count, then each element
                if (parcel.readInt() == 0) null else {
                    // Example: a two-item list arrives as flag 1, size 2, then two ProductData
                    // blocks.
                    val size = parcel.readInt()
                    // A stored size of 0 yields an empty list, which stays distinct from the null
                    // case written as flag 0.
                    ArrayList<ProductData>(size).apply {
                        repeat(size) { add(ProductData.CREATOR.createFromParcel(parcel)) }
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductListData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // run returns Unit, which is never null, so the elvis branch runs only when items is null.
        items?.run {
            dest.writeInt(1)
            dest.writeInt(size)
            // Each element writes itself, so its layout must match what ProductData.CREATOR reads.
            forEach { it.writeToParcel(dest, flags) }
        } ?: dest.writeInt(0)
        count?.run {
            dest.writeInt(1)
            dest.writeLong(this)
        } ?: dest.writeInt(0)
        totalItems?.run {
            dest.writeInt(1)
            dest.writeLong(this)
        } ?: dest.writeInt(0)
        min?.run {
            dest.writeInt(1)
            dest.writeDouble(this)
        } ?: dest.writeInt(0)
        max?.run {
            dest.writeInt(1)
            dest.writeDouble(this)
        } ?: dest.writeInt(0)
        totalPages?.run {
            dest.writeInt(1)
            dest.writeLong(this)
        } ?: dest.writeInt(0)
        currentPage?.run {
            dest.writeInt(1)
            dest.writeLong(this)
        } ?: dest.writeInt(0)
        nextPage?.run {
            dest.writeInt(1)
            dest.writeLong(this)
        } ?: dest.writeInt(0)
        // No flag is written here because writeString encodes null itself and readString returns
        // it as null.
        dest.writeString(plpTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProductListData> = ProductListDataCreator()
    }
}
