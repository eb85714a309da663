/*
 * Bundles card parameters, an optional tokenization specification and a type that defaults to CARD
 * into one parcelable payment method.
 */
package com.quaritro.mafpay.googlepay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AllowedPaymentMethod(
  val parameters: CardParameters,
  val tokenizationSpecification: TokenizationSpecification? = null,
  private val type: PaymentMethodType = PaymentMethodType.CARD
) : Parcelable
