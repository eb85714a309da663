/*
 * Lists the payment methods a cart may be restricted to. They are read from JSON through their
 * SerializedName values and passed on as a Parcelable that writes only the constant's name.
 */
package com.dranotix.calnedex.sdk.data.model.cart

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Payment methods a cart may be limited to.
 */
@Keep
enum class RestrictedPaymentMethods : Parcelable {
    @SerializedName("card")
    CARD,

    @SerializedName("tabby")
    TABBY;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RestrictedPaymentMethods> {
            override fun createFromParcel(parcel: Parcel): RestrictedPaymentMethods {
                // Reads back the name that writeToParcel wrote; a missing or unknown name throws.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<RestrictedPaymentMethods?> {
                return arrayOfNulls(size)
            }
        }
    }
}
