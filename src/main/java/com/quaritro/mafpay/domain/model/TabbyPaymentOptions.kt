/*
 * Pairs an option name with a list of TabbyProductTypes and parcels it as the name, then the list
 * size, then each constant's enum name; the Creator reads the same sequence back into a new
 * mutable list.
 */
package com.quaritro.mafpay.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.quaritro.mafpay.views.model.TabbyProductTypes

data class TabbyPaymentOptions(val name: String,
                               var list: List<TabbyProductTypes> = mutableListOf()) : Parcelable {

    /**
     * Write data in a parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        with(list) {
            // The count comes first so the reader knows how many names follow; for example, two
            // types give the int 2 and then two strings.
            parcel.writeInt(size)
            forEach {
                parcel.writeString(it.name)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TabbyPaymentOptions> {
        /**
         * Construct from parcel.
         */
        override fun createFromParcel(parcel: Parcel): TabbyPaymentOptions {
            return TabbyPaymentOptions(
                    parcel.readString()!!,
                    mutableListOf<TabbyProductTypes>().apply {
                        val length = parcel.readInt()
                        for (i in 0 until length) {
                            // valueOf throws if a name matches no constant, and this holds only
                            // while the writer stores name rather than some other string.
                            add(TabbyProductTypes.valueOf(parcel.readString()!!))
                        }
                    })
        }

        override fun newArray(size: Int): Array<TabbyPaymentOptions?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TabbyPaymentOptions> = Creator()
    }
}
