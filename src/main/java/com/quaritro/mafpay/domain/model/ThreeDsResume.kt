/*
 * Mutable holder for the state used to resume a 3-D Secure flow: the card token, step-up and
 * redirect data, auth ids and payment info. Every field starts null until it is set.
 */
package com.quaritro.mafpay.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.HashMap

class ThreeDsResume : Parcelable {

    var token: Token? = null
    var threeDsUrl: String? = null
    var threeDSVersion: String? = null
    var threeDsAuthId: String? = null
    var thirdPartyAuthId: String? = null
    var responseType: ThreeDsRequestType? = null
    var mpgsAccessToken: String? = null
    var mpgsStepUpUrl: String? = null
    var paymentInfo: HashMap<String, String>? = null
    var paymentProcessor: String? = null
    var threeDsPaReq: String? = null
    var redirectHtml: String? = null

    override fun describeContents(): Int {
        return 0
    }

    // Only a presence flag is parcelled; the fields are not carried over.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ThreeDsResume?> {
        override fun createFromParcel(`in`: Parcel): ThreeDsResume? {
            // A nonzero flag yields a new instance with every field null, and zero yields null.
            // writeToParcel always writes 1, so its own output never comes back as null.
            val checkState = `in`.readInt()
            if (checkState != 0) {
                return ThreeDsResume()
            }
            return null
        }

        override fun newArray(size: Int): Array<ThreeDsResume?> {
            return arrayOfNulls(size)
        }

    }
}
