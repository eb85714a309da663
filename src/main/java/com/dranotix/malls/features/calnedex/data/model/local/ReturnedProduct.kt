/*
 * Wraps one ordered product together with the user's return choices: whether it is selected, and
 * the reason for returning it. Both are observable for data binding. Only the OrderProduct is
 * parcelled, so after createFromParcel selected is false and returnedReason is null.
 */
package com.dranotix.malls.features.calnedex.data.model.local

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.dranotix.calnedex.sdk.data.model.order.OrderProduct

@Keep
data class ReturnedProduct(val product: OrderProduct) :
    BaseObservable(), Parcelable {

    @get:Bindable
    var returnedReason: ReturnReason? = null
        set(value) {
            field = value
            // Notifies property id 123 after the reason is stored, so bound views refresh.
            notifyPropertyChanged(123)
        }
    @get:Bindable
    var selected = false
        set(value) {
            field = value
            // Notifies property id 126 after the selection flag changes.
            notifyPropertyChanged(126)
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(product, flags)
    }

    companion object CREATOR : Parcelable.Creator<ReturnedProduct> {
        override fun createFromParcel(parcel: Parcel): ReturnedProduct {
            // Uses this class's class loader to resolve OrderProduct. The non-null assertion
            // throws if a null product was read.
            return ReturnedProduct(parcel.readParcelable<OrderProduct>(ReturnedProduct::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<ReturnedProduct?> {
            return arrayOfNulls(size)
        }
    }

}
