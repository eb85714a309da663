/*
 * Defines the card networks as an enum that is parcelled by constant name, and converts external
 * network-name strings into these values.
 */
package com.quaritro.mafpay.googlepay

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

enum class AllowedCardNetworks : Parcelable {
  AMEX,
  DISCOVER,
  INTERAC,
  JCB,
  MASTERCARD,
  VISA
  ;

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(this.name)
  }

  companion object {
    @JvmField
    val CREATOR = object : Creator<AllowedCardNetworks> {
      // valueOf needs the exact name that writeToParcel wrote, so any other string throws.
      override fun createFromParcel(parcel: Parcel): AllowedCardNetworks = AllowedCardNetworks.valueOf(parcel.readString()!!)

      override fun newArray(size: Int): Array<AllowedCardNetworks?> = arrayOfNulls(size)
    }

    /**
     * Maps network names to [AllowedCardNetworks]; names that match no network are skipped.
     */
    fun map(listOfString: List<String>): List<AllowedCardNetworks> = ArrayList<AllowedCardNetworks>()
      .apply {
        // Matching is exact and case-sensitive, so "VISA" maps to VISA but "visa" is dropped.
        // Input order and duplicates are kept, so ["VISA", "VISA"] yields two entries.
        listOfString.forEach { networkName ->
          values()
            .firstOrNull { it.name == networkName }
            ?.let(::add)
        }
      }
  }
}
