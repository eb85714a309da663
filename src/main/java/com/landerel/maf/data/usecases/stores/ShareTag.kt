/*
 * Carries a share tag's optional id, name and message, parcelled as three strings that are written
 * and read back in the same order.
 */
package com.landerel.maf.data.usecases.stores

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ShareTag(
    var shareTagId: String? = null,
    var shareTagName: String? = null,
    var shareTagMessage: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel strings can be null themselves, so each field round-trips as null without a
        // separate presence flag.
        dest.writeString(shareTagId)
        dest.writeString(shareTagName)
        dest.writeString(shareTagMessage)
    }

    companion object CREATOR : Parcelable.Creator<ShareTag> {
        override fun createFromParcel(parcel: Parcel): ShareTag {
            return ShareTag(
                shareTagId = parcel.readString(),
                shareTagName = parcel.readString(),
                shareTagMessage = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShareTag?> {
            return arrayOfNulls(size)
        }
    }
}
