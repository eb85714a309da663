/*
 * Copies a member id plus optional points and currency balances from ShareMemberDetailsSchema.
 */
package com.landerel.maf.data.usecases.tps.payment

import androidx.annotation.Keep
import com.landerel.maf.data.network.schemas.pms.ShareMemberDetailsSchema

@Keep
data class ShareMemberDetails(
    var memberId: String?,
    var balancePoints: Double? = null,
    var balanceCurrency: String? = null,
    var balanceCurrencyAmount: Double? = null
) {

    /**
     * No field is forced non-null, so a partial schema maps without throwing.
     */
    constructor(schema: ShareMemberDetailsSchema) : this(
        schema.memberId,
        schema.balancePoints,
        schema.balanceCurrency,
        schema.balanceCurrencyAmount
    )
}
