/*
 * Immutable holder of a dialog's title, description and two action labels, made Parcelable by hand
 * so it can be passed in a Bundle or Intent.
 */
package com.dranotix.malls.commons.helpers.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Keeps the class from being removed or renamed by code shrinking.
 */
@Keep

data class CancellationDialogModel(
    val title : String,
    val desciption: String,
    val positiveAction: String,
    val negativeAction: String
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel, because a Parcel is read back
     * sequentially.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(desciption)
        parcel.writeString(positiveAction)
        parcel.writeString(negativeAction)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is where Android's Parcelable
         * unmarshalling looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<CancellationDialogModel> {
            override fun createFromParcel(parcel: Parcel): CancellationDialogModel {
                // The `!!` throws if a null string was read; all four properties are non-null
                // Strings, so a round trip never writes one.
                return CancellationDialogModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CancellationDialogModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
