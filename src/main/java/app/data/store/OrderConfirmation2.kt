/*
 * Parcelable order confirmation that carries a product, its store and related products between
 * Android components. writeToParcel and the Parcel constructor must stay in lockstep: fields are
 * written and read in the same order, with an int flag before each nullable number or list.
 * CREATOR is the entry point Android uses to rebuild instances, and equals, hashCode and toString
 * cover all ten fields.
 */
package app.data.store

import android.os.Parcel
import android.os.Parcelable
import com.landerel.maf.data.network.schemas.product.StoreProduct

data class OrderConfirmation2(
        val productTitle: String?,
        val productPrice: String?,
        val productImageThumbnail: String?,
        val quantity: Int?,
        val size: String?,
        val storeName: String?,
        val storePhoneNumber: String?,
        val orderNumber: String?,
        val storeImage: String?,
        val customersAlsoOrdered: ArrayList<StoreProduct>?) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) {
                // Size-prefixed list of products
                val count = parcel.readInt()
                ArrayList<StoreProduct>(count).apply {
                    // Each product is rebuilt from the same parcel in sequence, matching the
                    // per-item writeToParcel calls on the write side.
                    repeat(count) { add(kotlinx.parcelize.parcelableCreator<StoreProduct>().createFromParcel(parcel)) }
                }
            } else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productTitle)
        parcel.writeString(productPrice)
        parcel.writeString(productImageThumbnail)
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
        parcel.writeString(size)
        parcel.writeString(storeName)
        parcel.writeString(storePhoneNumber)
        parcel.writeString(orderNumber)
        parcel.writeString(storeImage)
        // Writes flag 1, the size and each item, or only flag 0 for a null list.
        customersAlsoOrdered?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { p -> p.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up that static field to unparcel the class.
     */
    companion object CREATOR : Parcelable.Creator<OrderConfirmation2> {
        override fun createFromParcel(parcel: Parcel): OrderConfirmation2 {
            return OrderConfirmation2(parcel)
        }

        override fun newArray(size: Int): Array<OrderConfirmation2?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The list field compares element by element in order, so the same products in another order
     * are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderConfirmation2) return false

        if (productTitle != other.productTitle) return false
        if (productPrice != other.productPrice) return false
        if (productImageThumbnail != other.productImageThumbnail) return false
        if (quantity != other.quantity) return false
        if (size != other.size) return false
        if (storeName != other.storeName) return false
        if (storePhoneNumber != other.storePhoneNumber) return false
        if (orderNumber != other.orderNumber) return false
        if (storeImage != other.storeImage) return false
        if (customersAlsoOrdered != other.customersAlsoOrdered) return false

        return true
    }

    /**
     * Uses the usual 31 multiplier with 0 for nulls, which keeps it consistent with equals over
     * the same ten fields.
     */
    override fun hashCode(): Int {
        var result = productTitle?.hashCode() ?: 0
        result = 31 * result + (productPrice?.hashCode() ?: 0)
        result = 31 * result + (productImageThumbnail?.hashCode() ?: 0)
        result = 31 * result + (quantity?.hashCode() ?: 0)
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + (storeName?.hashCode() ?: 0)
        result = 31 * result + (storePhoneNumber?.hashCode() ?: 0)
        result = 31 * result + (orderNumber?.hashCode() ?: 0)
        result = 31 * result + (storeImage?.hashCode() ?: 0)
        result = 31 * result + (customersAlsoOrdered?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderConfirmation(productTitle=$productTitle, productPrice=$productPrice, " +
                "productImageThumbnail=$productImageThumbnail, quantity=$quantity, size=$size, " +
                "storeName=$storeName, storePhoneNumber=$storePhoneNumber, orderNumber=$orderNumber, " +
                "storeImage=$storeImage, customersAlsoOrdered=$customersAlsoOrdered)"
    }


}
