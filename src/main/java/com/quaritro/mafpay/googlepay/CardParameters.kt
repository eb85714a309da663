/*
 * Pairs the permitted authentication methods with the permitted card networks, parcelled through
 * the Parcelize plugin.
 */
package com.quaritro.mafpay.googlepay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardParameters(
  val allowedAuthMethods: List<AllowedCardAuthMethods>,
  val allowedCardNetworks: List<AllowedCardNetworks>
) : Parcelable
