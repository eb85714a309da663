/*
 * Holds the url, checkout token and product-type string of a Tamara payment and lets it cross
 * Android component or process boundaries as a Parcelable.
 */
package com.quaritro.mafpay.domain.model

import android.os.Parcel
import android.os.Parcelable

data class TamaraPayment(
    val url: String?,
    val checkoutToken: String?,
    val tamaraProductTypes: String
) : Parcelable {
    /**
     * Reads the three strings in the same order writeToParcel writes them; a null product-type
     * string makes the !! throw NullPointerException.
     */
    private constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString()!!)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(url)
            writeString(checkoutToken)
            writeString(tamaraProductTypes)
        }
    }

    override fun toString(): String {
        return "TamaraPayment(url=$url, checkoutToken=$checkoutToken, tamaraProductTypes=$tamaraProductTypes)"
    }

    companion object CREATOR :  Parcelable.Creator<TamaraPayment> {
        override fun createFromParcel(parcel: Parcel): TamaraPayment {
            return TamaraPayment(parcel)
        }

        override fun newArray(size: Int): Array<TamaraPayment?> {
            return arrayOfNulls(size)
        }
    }
}
