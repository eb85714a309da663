/*
 * Holds a Tabby session id, a product type and a Tabby id, with the type defaulting to
 * TabbyProductTypes.fromType(""), and parcels the three fields in that order with the type stored
 * as its enum name.
 */
package com.quaritro.mafpay.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.quaritro.mafpay.views.model.TabbyProductTypes

data class TabbySession(
        var tabbySessionId: String = "",
        var tabbyProductTypes: TabbyProductTypes = TabbyProductTypes.fromType(""),
        var tabbyId: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tabbySessionId)
        parcel.writeString(tabbyProductTypes.name)
        parcel.writeString(tabbyId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TabbySession> {
        override fun createFromParcel(parcel: Parcel): TabbySession {
            // Every read asserts non-null, matching the non-null fields that were written, and the
            // type is rebuilt with valueOf from the written name.
            return TabbySession(
                    parcel.readString()!!,
                    TabbyProductTypes.valueOf(parcel.readString()!!),
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TabbySession?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TabbySession> = Creator()
    }
}
