/*
 * Holds one payment option for data binding and parcels it between Android components. The payment
 * type, an optional list of Card items and an availability flag are written by writeToParcel and
 * read back by CREATOR in the same fixed order, so the two methods must change together. The
 * observable selected flag is not parcelled, so a copy rebuilt from a parcel always starts
 * unselected.
 */
package com.dranotix.malls.features.calnedex.data.model.new_payment_methods

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.dranotix.malls.features.calnedex.data.model.cards.Card

@Keep
data class PaymentMethodsData(
    val paymentType: PaymentType,
    var cardList: ArrayList<Card>? = null,
    var isAvailable:Boolean = true
) : BaseObservable(), Parcelable {

    /**
     * The setter calls notifyPropertyChanged so that views bound to this property redraw when the
     * selection changes.
     */
    @Bindable
    var selected: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(126)
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentType.name)
        // 0 marks a null list; 1 is followed by the size and the items
        val cardList = cardList
        if (cardList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cardList.size)
            for (card in cardList) {
                parcel.writeParcelable(card, flags)
            }
        }
        parcel.writeInt(if (isAvailable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethodsData> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodsData {
            // The type is carried by its enum name, so a missing or unknown name throws here.
            val paymentType = PaymentType.valueOf(parcel.readString()!!)
            val cardList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Card>(size)
                repeat(size) {
                    list.add(parcel.readParcelable(PaymentMethodsData::class.java.classLoader))
                }
                list
            }
            return PaymentMethodsData(
                paymentType,
                cardList,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PaymentMethodsData?> {
            return arrayOfNulls(size)
        }
    }
}
