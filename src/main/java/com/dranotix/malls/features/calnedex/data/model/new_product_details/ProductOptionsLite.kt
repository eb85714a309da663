/*
 * Lite form of one product option, with its id, key and lite values, parcelled by Parcelize.
 */
package com.dranotix.malls.features.calnedex.data.model.new_product_details

import android.os.Parcelable

import androidx.annotation.Keep

import app.common3.capitalizeFirst

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ProductOptionsLite(
        val _name: String?,
        val optionId: Long?,
        val optionValueList: ArrayList<ProductOptionsValueLite>,
        val key: String?
) : Parcelable {
        /**
         * Recomputed on every access from _name; stays null when _name is null.
         */
        val name get() = _name?.capitalizeFirst()
}
