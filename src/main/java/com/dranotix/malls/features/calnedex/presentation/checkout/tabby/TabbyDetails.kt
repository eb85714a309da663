/*
 * Carries a pay-later result status and an optional payload through a Parcel, writing the status's
 * enum name and then the payload, and reading them back in the same order.
 */
package com.dranotix.malls.features.calnedex.presentation.checkout.tabby

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.checkout.navigation.tabby.TabbyResultStatus

@Keep
class TabbyDetails(
    val status: TabbyResultStatus,
    var details: Any? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status.name)
        parcel.writeValue(details)
    }

    companion object CREATOR : Parcelable.Creator<TabbyDetails> {
        override fun createFromParcel(parcel: Parcel): TabbyDetails {
            return TabbyDetails(
                TabbyResultStatus.valueOf(parcel.readString()!!),
                parcel.readValue(TabbyDetails::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<TabbyDetails?> {
            return arrayOfNulls(size)
        }
    }

}
