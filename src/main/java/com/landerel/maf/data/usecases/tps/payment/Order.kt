/*
 * Pairs an order uuid with its OrderData, mapped from OrderSchema; a null uuid or data throws.
 */
package com.landerel.maf.data.usecases.tps.payment

import androidx.annotation.Keep
import com.landerel.maf.data.network.schemas.OrderSchema

@Keep
data class Order(
    var uuid: String,
    var data: OrderData
) {

    constructor(schema: OrderSchema) : this(
        schema.uuid!!,
        OrderData(schema.data!!)
    )
}
