/*
 * Nullable Gson card model that is also Parcelable. writeToParcel and CardCreator must handle the
 * same fields in the same order: five strings, then the two Booleans. isChecked has no JSON key,
 * so only code or a parcel sets it.
 */
package com.dranotix.malls.features.calnedex.data.model.cards

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class Card(
    @SerializedName("uuid") var uuid: String? = null,
    @SerializedName("holder_name") var holderName: String? = null,
    @SerializedName("expiry") var expiry: String? = null,
    @SerializedName("masked_card") var maskedCard: String? = null,
    @SerializedName("scheme") var scheme: String? = null,
    @SerializedName("is_default") var isDefault: Boolean? = null,
    var isChecked: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeString(holderName)
        out.writeString(expiry)
        out.writeString(maskedCard)
        out.writeString(scheme)
        // A nullable Boolean goes as a presence int, 0 for null, followed by its value as 1 or 0
        // only when present; null writes one int, and true writes 1 then 1.
        if (isDefault == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isDefault!!) 1 else 0)
        }
        if (isChecked == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isChecked!!) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Card> = CardCreator()
    }

    class CardCreator : Parcelable.Creator<Card> {
        override fun createFromParcel(parcel: Parcel): Card {
            // Arguments are evaluated left to right, so each flag int is read before its value,
            // matching the write order.
            return Card(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }


        override fun newArray(size: Int): Array<Card?> {
            return arrayOfNulls(size)
        }
    }
}
