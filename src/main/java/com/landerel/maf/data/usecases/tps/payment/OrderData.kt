/*
 * Flattens OrderDataSchema links into the authorization href and the payment code; a null anywhere
 * on either chain throws NullPointerException.
 */
package com.landerel.maf.data.usecases.tps.payment

import androidx.annotation.Keep
import com.landerel.maf.data.network.schemas.OrderDataSchema

@Keep
data class OrderData(
    var paymentAuthorizationUrl: String,
    var code: String
) {

    constructor(schema: OrderDataSchema) : this(
        schema.links!!.paymentAuthorizationUrl!!.href!!,
        schema.links!!.payment!!.code!!
    )
}
