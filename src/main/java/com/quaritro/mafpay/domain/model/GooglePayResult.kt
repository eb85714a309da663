/*
 * Holds one nullable checkout token that can be passed as a Parcelable or through Java
 * serialization.
 */
package com.quaritro.mafpay.domain.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import java.io.Serializable

data class GooglePayResult(
    val checkoutToken: String?
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(checkoutToken)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<GooglePayResult> = object : Creator<GooglePayResult> {
            override fun createFromParcel(`in`: Parcel): GooglePayResult {
                // Reads back the single string written by writeToParcel, so a null token
                // round-trips as null.
                return GooglePayResult(
                    `in`.readString()
                )
            }

            override fun newArray(size: Int): Array<GooglePayResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
