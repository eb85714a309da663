/*
 * Carries a return request for one sub-order: its ids, the store, the products offered for return
 * and the currency. It also has two observable fields, returnMethod and address, that the UI edits
 * through data binding. Only the constructor fields go into the Parcel, so an object rebuilt by
 * createFromParcel starts with RETURN_ONLINE and a null address. Products are written as a
 * presence flag, then a count, then each ReturnedProduct's own parcel form, and are read back in
 * that order.
 */
package com.dranotix.malls.features.calnedex.data.model.local

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.dranotix.calnedex.sdk.data.model.common.OrderAddress

@Keep
data class ReturnOrderData(
    val orderUuid: String?,
    val subOrderId: Long?,
    val storeId: Long?,
    val storeName: String?,
    val products: List<ReturnedProduct>?,
    val currencyCode: String?
) : BaseObservable(), Parcelable {

    @get:Bindable
    var returnMethod: ReturnOrderMethods = ReturnOrderMethods.RETURN_ONLINE
        set(value) {
            field = value
            // Stores the new method first, then notifies listeners of property id 121 so bound
            // views read the updated value.
            notifyPropertyChanged(121)
        }
    @get:Bindable
    var address: OrderAddress? = null
        set(value) {
            field = value
            // Notifies property id 2 after the address is replaced.
            notifyPropertyChanged(2)
        }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderUuid)
        // Nullable values are written as a presence flag followed by the value
        if (subOrderId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(subOrderId)
        }
        if (storeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(storeId)
        }
        parcel.writeString(storeName)
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the items so the reader knows how many to read. An empty list
            // writes flag 1 and count 0, which keeps it distinct from null.
            parcel.writeInt(products.size)
            for (product in products) {
                // Each product writes itself inline. ReturnedProduct writes only its OrderProduct,
                // so the per-product selection and reason are not carried through the Parcel.
                product.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(currencyCode)
    }

    companion object CREATOR : Parcelable.Creator<ReturnOrderData> {
        override fun createFromParcel(parcel: Parcel): ReturnOrderData {
            val orderUuid = parcel.readString()
            val subOrderId = if (parcel.readInt() == 0) null else parcel.readLong()
            val storeId = if (parcel.readInt() == 0) null else parcel.readLong()
            val storeName = parcel.readString()
            var products: ArrayList<ReturnedProduct>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                products = ArrayList(size)
                var index = 0
                // Reads exactly size products. For example, flag 1 with count 2 makes two
                // createFromParcel calls, and count 0 skips the loop and leaves an empty list.
                while (index != size) {
                    products.add(ReturnedProduct.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            // Read last because writeToParcel writes currencyCode after the products block.
            val currencyCode = parcel.readString()
            return ReturnOrderData(
                orderUuid,
                subOrderId,
                storeId,
                storeName,
                products,
                currencyCode
            )
        }

        override fun newArray(size: Int): Array<ReturnOrderData?> {
            return arrayOfNulls(size)
        }
    }

}
