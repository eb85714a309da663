/*
 * Holds an optional message string as a Parcelable, writing and reading it as one nullable string
 * through a private creator that a static CREATOR field publishes.
 */
package com.dranotix.calnedex.sdk.data.model.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SimpleMessage(
    val message: String? = null
) : Parcelable {
    /////////////////////////////////////////////////////////////////////////
    // Parcelable Logic --------------------------------------------------
    /////////////////////////////////////////////////////////////////////////
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    private class ParcelCreator : Parcelable.Creator<SimpleMessage> {
        override fun createFromParcel(src: Parcel) = SimpleMessage(
            message = src.readString()
        )

        /**
         * Only allocates a null-filled array of the requested size; the caller sets the elements.
         */
        override fun newArray(size: Int) = arrayOfNulls<SimpleMessage?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleMessage> = ParcelCreator()
    }
}
