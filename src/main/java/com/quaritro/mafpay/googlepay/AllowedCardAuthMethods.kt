/*
 * Defines the card authentication methods as an enum that crosses process boundaries by name.
 * writeToParcel stores the constant's name, and CREATOR rebuilds the constant from that name with
 * valueOf.
 */
package com.quaritro.mafpay.googlepay

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

enum class AllowedCardAuthMethods : Parcelable {
  PAN_ONLY,
  CRYPTOGRAM_3DS
  ;

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(this.name)
  }

  companion object {
    val list get() = values().toList()

    @JvmField
    val CREATOR = object : Creator<AllowedCardAuthMethods> {
      // A null string or a name that matches no constant throws instead of returning a default.
      override fun createFromParcel(parcel: Parcel): AllowedCardAuthMethods = AllowedCardAuthMethods.valueOf(parcel.readString()!!)

      override fun newArray(size: Int): Array<AllowedCardAuthMethods?> = arrayOfNulls(size)
    }

  }
}
