/*
 * Maps four snake_case JSON keys onto nullable Moshi-bound fields, balance_points and
 * balance_currency_amount as Doubles; absent keys leave their fields null.
 */
package com.landerel.maf.data.network.schemas.pms

import com.squareup.moshi.Json

data class ShareMemberDetailsSchema(


    @field:Json(name = "member_id")
    var memberId: String? = null,


    @field:Json(name = "balance_points")
    var balancePoints: Double? = null,


    @field:Json(name = "balance_currency")
    var balanceCurrency: String? = null,


    @field:Json(name = "balance_currency_amount")
    var balanceCurrencyAmount: Double? = null


)
