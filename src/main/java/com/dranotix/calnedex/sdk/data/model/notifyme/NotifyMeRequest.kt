/*
 * Holds a product id, a user email and a list of option value ids, each nullable, and copies them
 * into a Parcel and back. createFromParcel must read the fields in the exact sequence
 * writeToParcel writes them, or every later value shifts.
 */
package com.dranotix.calnedex.sdk.data.model.notifyme

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NotifyMeRequest(
    var productId: Int? = null,
    var userEmail: String? = null,
    var optionsValuesIds: ArrayList<Int>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<NotifyMeRequest> {
        override fun createFromParcel(parcel: Parcel): NotifyMeRequest {
            // For productId 5 the parcel begins 1, 5; for null it holds only 0.
            val productId = if (parcel.readInt() == 0) null else parcel.readInt()
            // The email has no presence int because writeString and readString carry null
            // themselves.
            val userEmail = parcel.readString()
            var optionsValuesIds: ArrayList<Int>? = null
            if (parcel.readInt() != 0) {
                // The size comes before the elements. A list [3, 7] is written as 1, 2, 3, 7, so
                // the loop reads two ints. An empty list gives 1, 0 and reads back as empty, not
                // null.
                val size = parcel.readInt()
                optionsValuesIds = ArrayList(size)
                for (i in 0 until size) {
                    optionsValuesIds.add(parcel.readInt())
                }
            }
            return NotifyMeRequest(
                productId = productId,
                userEmail = userEmail,
                optionsValuesIds = optionsValuesIds
            )
        }

        override fun newArray(size: Int): Array<NotifyMeRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by 0 when null and 1 when present
        val productId = this.productId
        if (productId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productId)
        }
        parcel.writeString(userEmail)
        val optionsValuesIds = this.optionsValuesIds
        if (optionsValuesIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(optionsValuesIds.size)
            for (number in optionsValuesIds) {
                parcel.writeInt(number)
            }
        }
    }

}
