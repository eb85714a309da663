/*
 * A saved payment card built from either of two schema types and made Parcelable. The two
 * constructors use !! so that missing required schema fields fail at once. writeToParcel and
 * CardCreator exchange the five strings in declaration order.
 */
package com.landerel.maf.data.usecases.tps.payment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.landerel.maf.data.network.schemas.CardSchema
import com.landerel.maf.data.network.schemas.pms.AddCardSchema

@Keep
data class Card(
    var uuid: String,
    var maskedPan: String,
    var expiry: String,
    var cardHolderName: String?,
    var scheme: String?
) : Parcelable {

    /**
     * CardSchema supplies no expiry, so expiry is set to an empty string. A null uuid, pan, holder
     * name or scheme throws NullPointerException.
     */
    constructor(schema: CardSchema) : this(
        schema.uuid!!,
        schema.maskedPan!!,
        "",
        schema.cardHolderName!!,
        schema.scheme!!
    )

    /**
     * Only holderName may be null here; every other field must be present.
     */
    constructor(schema: AddCardSchema) : this(
        schema.uuid!!,
        schema.maskedCard!!,
        schema.expiry!!,
        schema.holderName,
        schema.scheme!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(uuid)
            writeString(maskedPan)
            writeString(expiry)
            writeString(cardHolderName)
            writeString(scheme)
        }
    }

    class CardCreator : Parcelable.Creator<Card> {
        override fun createFromParcel(parcel: Parcel): Card {
            return with(parcel) {
                // The first three reads use !!, so a parcel holding null uuid, pan or expiry
                // throws on read.
                Card(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString(),
                    readString())
            }
        }

        override fun newArray(size: Int): Array<Card?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Card> = CardCreator()
    }
}
