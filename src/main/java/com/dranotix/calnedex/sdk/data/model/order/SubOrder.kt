/*
 * Holds one sub-order's fields and lets Android move it between components as a Parcel.
 * writeToParcel writes the fields in declaration order, and SubOrderCreator.createFromParcel reads
 * them back in that same order into the positional constructor, so the two methods must always be
 * changed together. Nested address, status and product values write into and read from the same
 * parcel through their own writeToParcel and CREATOR.
 */
package com.dranotix.calnedex.sdk.data.model.order

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SubOrder(
    val id: Long? = null,
    val storeId: Long? = null,
    val storeName: String? = null,
    val trackingNumber: String? = null,
    val productsNumber: Long? = null,
    val quantity: Long? = null,
    val fulfillmentAddress: FulfillmentAddress? = null,
    val subOrderStatus: SubOrderStatus? = null,
    val products: List<OrderProduct>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubOrder> = SubOrderCreator()
    }

    class SubOrderCreator : Parcelable.Creator<SubOrder> {
        // Each nullable value is preceded by an int flag: 0 for null, otherwise present.
        override fun createFromParcel(parcel: Parcel): SubOrder = with(parcel) {
            // Arguments are positional, so each read must match the write order in writeToParcel;
            // skipping one flag shifts every later read onto the wrong bytes.
            SubOrder(
                if (readInt() == 0) null else readLong(),
                if (readInt() == 0) null else readLong(),
                readString(),
                readString(),
                if (readInt() == 0) null else readLong(),
                if (readInt() == 0) null else readLong(),
                if (readInt() == 0) null else FulfillmentAddress.CREATOR.createFromParcel(parcel),
                if (readInt() == 0) null else SubOrderStatus.CREATOR.createFromParcel(parcel),
                if (readInt() != 0) {
                    // The list is encoded as flag, size, then each product; for example flag 1,
                    // size 2, then two OrderProduct records. An empty list writes flag 1 and size
                    // 0 and reads back as an empty list, not null.
                    val size = readInt()
                    val list = ArrayList<OrderProduct>(size)
                    repeat(size) { list.add(OrderProduct.CREATOR.createFromParcel(parcel)) }
                    list
                } else {
                    null
                }
            )
        }

        /**
         * Called when Android needs an array of this type; the slots start as null.
         */
        override fun newArray(size: Int): Array<SubOrder?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {

            val id = this@SubOrder.id
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(id)
            }

            val storeId = this@SubOrder.storeId
            if (storeId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(storeId)
            }

            // Strings get no flag because Parcel.writeString already records null itself.
            writeString(this@SubOrder.storeName)

            writeString(this@SubOrder.trackingNumber)

            val productsNumber = this@SubOrder.productsNumber
            if (productsNumber == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(productsNumber)
            }

            val quantity = this@SubOrder.quantity
            if (quantity == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(quantity)
            }

            val fulfillmentAddress = this@SubOrder.fulfillmentAddress
            if (fulfillmentAddress == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested object has no length prefix in front of it, so on reading,
                // FulfillmentAddress.CREATOR must consume exactly what this call wrote.
                fulfillmentAddress.writeToParcel(this, flags)
            }

            val subOrderStatus = this@SubOrder.subOrderStatus
            if (subOrderStatus == null) {
                writeInt(0)
            } else {
                writeInt(1)
                subOrderStatus.writeToParcel(this, flags)
            }

            val products = this@SubOrder.products
            if (products == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size has to come before the elements because the reader allocates and loops
                // using this count.
                writeInt(products.size)
                for (product in products) {
                    product.writeToParcel(this, flags)
                }
            }
        }
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0
}
