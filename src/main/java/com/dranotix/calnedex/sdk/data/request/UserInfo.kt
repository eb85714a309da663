/*
 * Holds a user's first and last name, phone and email as optional strings and writes them to an
 * Android Parcel and back.
 */
package com.dranotix.calnedex.sdk.data.request

import androidx.annotation.Keep

@Keep
data class UserInfo(var firstname: String? = null, var lastname: String? = null, var phone: String? = null, var email: String? = null) : android.os.Parcelable {
    /**
     * Reads the four strings in the order writeToParcel writes them; changing the order on one
     * side alone would put values into the wrong fields, and null strings come back as null.
     */
    constructor(parcel: android.os.Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(firstname)
        parcel.writeString(lastname)
        parcel.writeString(phone)
        parcel.writeString(email)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<UserInfo> {
            override fun createFromParcel(parcel: android.os.Parcel): UserInfo = UserInfo(parcel)
            override fun newArray(size: Int): Array<UserInfo?> = arrayOfNulls(size)
        }
    }
}
