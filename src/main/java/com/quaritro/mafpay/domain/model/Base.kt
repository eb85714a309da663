package com.quaritro.mafpay.domain.model

import android.os.Parcel
import android.os.Parcelable

open class Base(
    open var responseCode: String = "",
    open var responseMessage: String = ""
) : Parcelable {

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation
     * @return a bitmask indicating the set of special object types marshalled
     * by the Parcelable.
     */
    override fun describeContents(): Int = 0

    /**
     * Write Base object into a Parcel
     * @param parcel: Parcel object to write the Parcelable object into it
     * @param flags: Additional flags about how the object should be written.
     * May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order here must match createFromParcel: code first, then message.
        parcel.writeString(responseCode)
        parcel.writeString(responseMessage)
    }

    /**
     * This Parcelable object is instantiated using a Parcelable Creator
     * implementation that
     * is used to construct the object from a Parcel.
     *
     */
    companion object CREATOR : Parcelable.Creator<Base> {
        override fun createFromParcel(parcel: Parcel): Base {
            // Always builds a plain Base, even for subclass data. The !! holds for parcels from
            // writeToParcel, whose fields are never null; any other null string throws.
            return Base(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Base?> {
            return arrayOfNulls(size)
        }
    }
}
