package com.quaritro.mafpay.domain.model

import androidx.annotation.StringDef

/** The card brand names CardUtils returns. */
@Retention(AnnotationRetention.SOURCE)
@StringDef("Visa", "MasterCard", "American Express", "Unknown")
annotation class CardBrand
