/*
 * Lite metadata: an optional currency plus a nullable isTabbyApplicable flag, parcelled by
 * Parcelize.
 */
package com.dranotix.malls.features.calnedex.data.model.new_product_details

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ProductMetaLite(
        val currency: CurrencyLite?,
        val isTabbyApplicable: Boolean?
) : Parcelable
