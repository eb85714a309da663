/*
 * Parcelable notification model read from JSON through Gson's SerializedName keys and passed
 * between Android components as a Parcel. writeToParcel and Creator.createFromParcel must handle
 * the fields in the same order: id, title, the four nullable strings, then an int presence flag
 * followed by the nested userAction when present. The userAction property is mutable, so the read
 * state reported by isRead can change after the object is built.
 */
package com.landerel.maf.data.network.schemas

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Notification(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String,
    @SerializedName("content") val content : String?,
    @SerializedName("deeplink") val deeplink : String?,
    @SerializedName("sitecoreNotificationID") val sitecoreNotificationID : String?,
    @SerializedName("notificationIcon") val notificationIcon: String?,
    @SerializedName("userAction") var userAction: UserAction?,
) : Parcelable {
    /**
     * Returns false when userAction is null or its isRead is null; otherwise the result is
     * whatever toBoolean gives for that value.
     */
    fun isRead(): Boolean {
        return userAction?.isRead?.toBoolean() ?: false
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(title)
        out.writeString(content)
        out.writeString(deeplink)
        out.writeString(sitecoreNotificationID)
        out.writeString(notificationIcon)
        // The flag lets the reader tell a missing userAction apart from a written one, since a
        // nested Parcelable cannot be written as null directly.
        if (userAction != null) {
            out.writeInt(1)
            userAction?.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Notification> {
        /**
         * Reads back in the exact order writeToParcel used; title is forced non-null, so a parcel
         * holding a null title fails here.
         */
        override fun createFromParcel(parcel: Parcel) =
            Notification(
                id = parcel.readLong(),
                title = parcel.readString()!!,
                content = parcel.readString(),
                deeplink = parcel.readString(),
                sitecoreNotificationID = parcel.readString(),
                notificationIcon = parcel.readString(),
                userAction = if (parcel.readInt() != 0) UserAction.CREATOR.createFromParcel(
                    parcel
                ) else null
            )

        override fun newArray(size: Int) = arrayOfNulls<Notification?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Notification> = Creator()
    }

}
