/*
 * Moshi model for an order response with a "data" and a "uuid" key, where getData wraps the raw
 * data in OrderData.
 */
package com.landerel.maf.data.network.schemas

import com.squareup.moshi.Json
import com.landerel.maf.data.usecases.tps.payment.OrderData

class OrderSchema {
    @field:Json(name = "data")
    var data: OrderDataSchema? = null
        get

    /**
     * Builds a new OrderData from data on every call, or returns null when the "data" key was
     * absent.
     */
    fun getData(): OrderData? {
        return if (data != null) OrderData(data!!) else null
    }

    @field:Json(name = "uuid")
    var uuid: String? = null


}
