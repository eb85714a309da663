/*
 * Pairs a name with a list of TamaraProductTypes and parcels it as the name, then the list size,
 * then each entry's enum name. The private parcel constructor reads back that same layout and
 * replaces the default empty list with the rebuilt one.
 */
package com.quaritro.mafpay.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.quaritro.mafpay.views.model.TamaraProductTypes

data class TamaraPaymentOptions(
    val name: String,
    var list: List<TamaraProductTypes> = arrayListOf()
): Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
        // The count written by writeToParcel says how many names follow. For example, a two-entry
        // list is read as 2 followed by two strings, each turned back by valueOf, which throws on
        // a name the enum lacks; a count of 0 leaves the list empty.
        val current = parcel.readInt()
        val tamaraProductTypes = ArrayList<TamaraProductTypes>(current)
        var index = current
        while (index != 0) {
            tamaraProductTypes.add(TamaraProductTypes.valueOf(parcel.readString()!!))
            --index
        }
        list = tamaraProductTypes
    }

    companion object CREATOR :  Parcelable.Creator<TamaraPaymentOptions> {
        override fun createFromParcel(parcel: Parcel): TamaraPaymentOptions {
            return TamaraPaymentOptions(parcel)
        }

        override fun newArray(size: Int): Array<TamaraPaymentOptions?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeInt(this@TamaraPaymentOptions.list.size)
            this@TamaraPaymentOptions.list.forEach {
                writeString(it.name)
            }
        }
    }

    override fun toString(): String {
        return "TamaraPaymentOptions(name=$name, list=$list)"
    }
}
