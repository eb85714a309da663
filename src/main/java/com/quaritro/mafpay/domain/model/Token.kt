/*
 * Describes a saved or tokenised card: its masked number, bin, brand, expiry, token and holder
 * data, plus 3-D Secure URL, version, auth id and access token and the remember and default flags.
 * It is parcelled as sixteen strings in a fixed order, and CREATOR reads them back in that same
 * order. Adding, removing or reordering a field therefore needs the same change in both
 * writeToParcel and createFromParcel.
 */
package com.quaritro.mafpay.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Only cardMaskedNumber is non-nullable. status, threeDsUrl and defaultCard are var and can change
 * after construction, and the threeDs fields are internal to the module.
 */
class Token(
        val accountHolderId: String? = null,
        val cardBin: String?,
        val cardBrand: String?,
        val cardHolderName: String? = null,
        val cardMaskedNumber: String,
        val cardToken: String?,
        val cardType: String?,
        val expiryMonth: String?,
        val expiryYear: String?,
        var status: String? = null,
        internal var threeDsUrl: String? = null,
        internal val threeDsVersion: String? = null,
        internal val threeDsAuthId: String? = null,
        internal val threeDsAccessToken: String? = null,
        val rememberCard: String? = null,
        var defaultCard: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.run {
            writeString(accountHolderId)
            writeString(cardBin)
            writeString(cardBrand)
            writeString(cardHolderName)
            writeString(cardMaskedNumber)
            writeString(cardToken)
            writeString(cardType)
            writeString(expiryMonth)
            writeString(expiryYear)
            writeString(status)
            writeString(threeDsUrl)
            writeString(threeDsVersion)
            writeString(threeDsAuthId)
            writeString(threeDsAccessToken)
            writeString(rememberCard)
            writeString(defaultCard)
        }
    }

    companion object CREATOR : Parcelable.Creator<Token> {
        override fun createFromParcel(parcel: Parcel): Token {
            // Named arguments are evaluated in the order written, so each readString matches the
            // write at the same position; a null masked number makes the !! throw
            // NullPointerException.
            return Token(
                    accountHolderId = parcel.readString(),
                    cardBin = parcel.readString(),
                    cardBrand = parcel.readString(),
                    cardHolderName = parcel.readString(),
                    cardMaskedNumber = parcel.readString()!!,
                    cardToken = parcel.readString(),
                    cardType = parcel.readString(),
                    expiryMonth = parcel.readString(),
                    expiryYear = parcel.readString(),
                    status = parcel.readString(),
                    threeDsUrl = parcel.readString(),
                    threeDsVersion = parcel.readString(),
                    threeDsAuthId = parcel.readString(),
                    threeDsAccessToken = parcel.readString(),
                    rememberCard = parcel.readString(),
                    defaultCard = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Token?> {
            return arrayOfNulls(size)
        }

    }
}
