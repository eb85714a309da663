/*
 * Carries the product names offered by each provider, maps them to view-layer product types, and
 * parcels its three lists in a fixed order that createFromParcel reads back.
 */
package com.quaritro.mafpay.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.quaritro.mafpay.views.model.TabbyProductTypes
import com.quaritro.mafpay.views.model.TamaraProductTypes

/**
 * Payment products which could be used for payment
 */
data class PaymentOptionsProducts(
    val spotii: List<String>?,
    val tabby: List<String>?,
    val tamara: List<String>?
) : Parcelable {

    /**
     * Only the installments string is mapped; any other value, such as payLater, is skipped, and a
     * null tabby list gives an empty result.
     */
    fun getTabbyProducts(): ArrayList<TabbyProductTypes> {
        val list = arrayListOf<TabbyProductTypes>()
        tabby?.forEach { _tabbyProductType ->
            when (_tabbyProductType) {
                PRODUCT_TABBY_INSTALLMENTS -> {
                    list.add(TabbyProductTypes.INSTALLMENTS)
                }
            }
        }
        return list
    }

    /**
     * Get all Tamara products
     */
    fun getTamaraProducts(): ArrayList<TamaraProductTypes> {
        // Returns installments whatever the tamara list holds, even when it is null or empty.
        return arrayListOf(TamaraProductTypes.INSTALLMENTS)
    }

    /**
     * Writes spotii, tabby, then tamara; createFromParcel must read them in the same order or the
     * lists end up swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(spotii)
        parcel.writeStringList(tabby)
        parcel.writeStringList(tamara)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentOptionsProducts> {
        private const val PRODUCT_TABBY_INSTALLMENTS = "installments"
        private const val PRODUCT_TABBY_PAY_LATER = "payLater"

        override fun createFromParcel(parcel: Parcel): PaymentOptionsProducts {
            return PaymentOptionsProducts(
                spotii = parcel.createStringArrayList(),
                tabby = parcel.createStringArrayList(),
                tamara = parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<PaymentOptionsProducts?> {
            return arrayOfNulls(size)
        }
    }
}
