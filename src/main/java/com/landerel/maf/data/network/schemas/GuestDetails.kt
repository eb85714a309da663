/*
 * Holds a guest's contact fields, all nullable, and copies them through an Android Parcel. @Keep
 * stops code shrinking from removing or renaming the class.
 */
package com.landerel.maf.data.network.schemas

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class GuestDetails() : Parcelable {
    var emailAddress: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var gender: String? = null
    var mobileCode: String? = null
    var mobileNumber: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes one int followed by the properties.
        parcel.writeInt(1)
        parcel.writeString(emailAddress)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(gender)
        parcel.writeString(mobileCode)
        parcel.writeString(mobileNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuestDetails> = Creator()
    }

    class Creator : Parcelable.Creator<GuestDetails> {
        override fun createFromParcel(parcel: Parcel): GuestDetails {
            // Consumes the leading int that writeToParcel writes first. Its value is ignored, but
            // skipping this read would shift every string by one slot.
            parcel.readInt()
            // Strings are read in exactly the write order. Swapping two lines here or in
            // writeToParcel would silently swap those fields, for example firstName and lastName.
            return GuestDetails().apply {
                emailAddress = parcel.readString()
                firstName = parcel.readString()
                lastName = parcel.readString()
                gender = parcel.readString()
                mobileCode = parcel.readString()
                mobileNumber = parcel.readString()
            }
        }

        override fun newArray(size: Int): Array<GuestDetails?> {
            return arrayOfNulls(size)
        }
    }

}
