/*
 * Holds one integer flag, isRead, which is read from JSON under that key and passed between
 * Android components as a Parcelable whose parcel carries only that single int.
 */
package com.landerel.maf.data.network.schemas

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserAction(

    @SerializedName("isRead")
    val isRead: Int

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(isRead)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserAction> {
        override fun createFromParcel(parcel: Parcel): UserAction {
            // Reads back the single int that writeToParcel wrote, so the two methods must stay in
            // step.
            return UserAction(parcel.readInt())
        }

        override fun newArray(size: Int): Array<UserAction?> {
            return arrayOfNulls(size)
        }
    }
}
