/*
 * Holds a cart snapshot that Gson builds from JSON and that Android passes between components as a
 * Parcelable. writeToParcel writes the fields in declaration order. Each nullable number or
 * boolean is preceded by an int presence flag, where 0 means null and 1 means a value follows.
 * Strings and the string list are written directly, because Parcel encodes their null state
 * itself. CartDataCreator reads the fields back in exactly the same order, so adding, removing or
 * reordering a field needs matching edits in both methods. Stores are nested through CartStore's
 * own writer and CREATOR.
 */
package com.dranotix.calnedex.sdk.data.model.cart

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class, which matters because Gson maps
 * the fields without SerializedName by their Kotlin names.
 */
@Keep
data class CartData(
    val customerId: Long? = null,
    val marketId: Long? = null,
    val sessionId: String? = null,
    @SerializedName("cartCount") val cartCount: Long? = null,
    @SerializedName("subTotal_with_saving") val subTotalWithSaving: Double? = null,
    @SerializedName("subTotal_without_saving") val subTotalWithoutSaving: Double? = null,
    val savingAmount: Double? = null,
    val wrappingFee: Double? = null,
    val shippingFee: String? = null,
    val errors: List<String>? = null,
    val maximumCartQuantity: Long? = null,
    val maximumOrderValue: Double? = null,
    val stores: List<CartStore>? = null,


    val canCheckout: Boolean? = null,
    val isClickAndCollect: Boolean? = null,
    val cartTotalEstimatedEarnedPoints: Double? = null,
    val cartTotalEstimatedEarnedAmount: Double? = null,
    val shareEstimationCurrency: String? = null,
    val cartTotalRedeemPoints: Double? = null,
    val total: Double? = null,


    ) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, customerId 42 writes int 1 and then long 42, while null writes only int 0,
        // so the reader must skip the long whenever it sees 0.
        if (customerId == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(customerId)
        }
        if (marketId == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(marketId)
        }
        // No flag here, because writeString records null itself and readString returns null for
        // it.
        dest.writeString(sessionId)
        if (cartCount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(cartCount)
        }
        if (subTotalWithSaving == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(subTotalWithSaving)
        }
        if (subTotalWithoutSaving == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(subTotalWithoutSaving)
        }
        if (savingAmount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(savingAmount)
        }
        if (wrappingFee == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(wrappingFee)
        }
        dest.writeString(shippingFee)
        // A null list is encoded by writeStringList and comes back as null from
        // createStringArrayList; a non-null list comes back as an ArrayList.
        dest.writeStringList(errors)
        if (maximumCartQuantity == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(maximumCartQuantity)
        }
        if (maximumOrderValue == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(maximumOrderValue)
        }
        // The reader relies on CartStore.writeToParcel and CartStore.CREATOR consuming exactly the
        // same bytes, and any mismatch shifts every field after this one. Two stores are written
        // as 1, 2, then both stores' contents.
        if (stores == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // Size followed by each store's own parcel contents
            dest.writeInt(stores.size)
            for (store in stores) store.writeToParcel(dest, flags)
        }

        // A boolean takes two ints: a false value writes 1, 0, a true value writes 1, 1, and null
        // writes 0 alone.
        if (canCheckout == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (canCheckout) 1 else 0)
        }

        if (isClickAndCollect == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isClickAndCollect) 1 else 0)
        }

        if (cartTotalEstimatedEarnedPoints == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(cartTotalEstimatedEarnedPoints)
        }

        if (cartTotalEstimatedEarnedAmount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(cartTotalEstimatedEarnedAmount)
        }

        // This unflagged string sits between flagged doubles, so its position must match the
        // readString call in the creator.
        dest.writeString(shareEstimationCurrency)

        if (cartTotalRedeemPoints == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(cartTotalRedeemPoints)
        }

        if (total == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(total)
        }
    }

    class CartDataCreator : Parcelable.Creator<CartData> {
        /**
         * Kotlin evaluates constructor arguments left to right, so these positional reads consume
         * the parcel in the same order as writeToParcel.
         */
        override fun createFromParcel(source: Parcel): CartData {
            return CartData(
                if (source.readInt() == 0) null else {
                    source.readLong()
                },
                if (source.readInt() == 0) null else {
                    source.readLong()
                },
                source.readString(),
                if (source.readInt() == 0) null else {
                    source.readLong()
                },
                if (source.readInt() == 0) null else {
                    source.readDouble()
                },
                if (source.readInt() == 0) null else {
                    source.readDouble()
                },
                if (source.readInt() == 0) null else {
                    source.readDouble()
                },
                if (source.readInt() == 0) null else {
                    source.readDouble()
                },
                source.readString(),
                source.createStringArrayList(),
                if (source.readInt() == 0) null else {
                    source.readLong()
                },
                if (source.readInt() == 0) null else {
                    source.readDouble()
                },
                if (source.readInt() == 0) null else {
                    // The stored size also serves as the list capacity, so a size of 0 yields an
                    // empty list rather than null.
                    val size = source.readInt()
                    val list = ArrayList<CartStore>(size)
                    for (i in 0 until size) list.add(CartStore.CREATOR.createFromParcel(source))
                    list
                },

                if (source.readInt() == 0) null else {
                    // Any nonzero stored int becomes true.
                    source.readInt() != 0
                },
                if (source.readInt() == 0) null else {
                    source.readInt() != 0
                },
                if (source.readInt() == 0) null else {
                    source.readDouble()
                },
                if (source.readInt() == 0) null else {
                    source.readDouble()
                },
                source.readString(),
                if (source.readInt() == 0) null else {
                    source.readDouble()
                },
                if (source.readInt() == 0) null else {
                    source.readDouble()
                })
        }

        /**
         * Gives the framework a typed array of nulls when it needs to hold several parcelled
         * carts.
         */
        override fun newArray(size: Int): Array<CartData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for a Parcelable's creator.
         */
        @JvmField
        val CREATOR = CartDataCreator()
    }
}
