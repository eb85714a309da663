/*
 * Holds a server's Tabby availability result (amount, currency, text, references, session ids and
 * raw product type strings) so it can be passed as a Parcelable or stored through Java
 * serialization. writeToParcel and Creator.createFromParcel share one field order, with an int
 * presence flag ahead of the nullable amount, so changing one without the other misreads every
 * later field.
 */
package com.quaritro.mafpay.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.quaritro.mafpay.views.model.TabbyProductTypes
import java.io.Serializable

data class TabbyAvailability(
        val amount: Int?,
        val currency: String?,
        val description: String?,
        val orderReference: String?,
        val paymentOption: String?,
        val productList: List<String>?,
        val tabbyId: String?,
        val tabbySessionId: String?,
        val transactionReference: String?
) : Parcelable, Serializable {

    /**
     * Convert product type raw values from server to TabbyProductTypes, skipping unknown ones.
     */
    fun convertToProductTypes(): List<TabbyProductTypes> {
        val topupTypes = mutableListOf<TabbyProductTypes>()
        // A null productList yields an empty list, and entries whose fromTypeOrNull result is null
        // are dropped while the rest keep their server order.
        this.productList?.forEach { typeString ->
            TabbyProductTypes.fromTypeOrNull(typeString)?.let {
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
            // Amount 250 writes the ints 1 and 250, but a null amount writes only 0, so the reader
            // must check the flag before reading a value.
            parcel.writeInt(1)
            parcel.writeInt(amount)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(currency)
        parcel.writeString(description)
        parcel.writeString(orderReference)
        parcel.writeString(paymentOption)
        // A null list is written in a form that createStringArrayList reads back as null.
        parcel.writeStringList(productList)
        parcel.writeString(tabbyId)
        parcel.writeString(tabbySessionId)
        parcel.writeString(transactionReference)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TabbyAvailability> {
        override fun createFromParcel(parcel: Parcel): TabbyAvailability {
            // Reads fields in the exact order writeToParcel wrote them, and any nonzero flag is
            // taken to mean an amount follows.
            return TabbyAvailability(
                    parcel.readInt().run { if (this != 0) parcel.readInt() else null },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<TabbyAvailability?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TabbyAvailability> = Creator()
    }
}
