/*
 * Carries a server's Tamara availability result, including amount, references, raw product type
 * strings and a checkout token, for Parcelable or Serializable transfer. convertToProductTypes
 * maps the strings to TamaraProductTypes. The parcel layout puts an int flag before the nullable
 * amount, followed by seven nullable values in constructor order, which createFromParcel must
 * mirror.
 */
package com.quaritro.mafpay.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.quaritro.mafpay.views.model.TamaraProductTypes
import java.io.Serializable

data class TamaraAvailability(
    val amount: Int?,
    val currency: String?,
    val description: String?,
    val orderReference: String?,
    val paymentOption: String?,
    val productList: List<String>?,
    val transactionReference: String?,
    val checkoutToken: String?
) : Parcelable, Serializable {

    /**
     * Convert product type raw values from server to TamaraProductTypes, skipping unknown ones.
     */
    fun convertToProductTypes(): List<TamaraProductTypes> {
        val topupTypes = arrayListOf<TamaraProductTypes>()
        // With no productList the result is empty, and strings that fromTypeOrNull maps to null
        // are skipped; for example, three strings of which one maps to null leave two types.
        this.productList?.forEach { typeString ->
            TamaraProductTypes.fromTypeOrNull(typeString)?.let {
                topupTypes.add(it)
            }
        }
        return topupTypes
    }

    /**
     * Write all data in a parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the nullable amount.
        if (amount != null) {
            // A present amount writes 1 and the value, while a null one writes the single int 0,
            // so the reader consumes one or two ints.
            parcel.writeInt(1)
            parcel.writeInt(amount)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(currency)
        parcel.writeString(description)
        parcel.writeString(orderReference)
        parcel.writeString(paymentOption)
        parcel.writeStringList(productList)
        parcel.writeString(transactionReference)
        parcel.writeString(checkoutToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TamaraAvailability> {
        override fun createFromParcel(parcel: Parcel): TamaraAvailability {
            // Reading mirrors writeToParcel: the flag decides whether an amount int follows, and
            // the remaining values are read in order, ending with checkoutToken.
            return TamaraAvailability(
                    parcel.readInt().run { if (this != 0) parcel.readInt() else null },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<TamaraAvailability?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TamaraAvailability> = Creator()
    }
}
