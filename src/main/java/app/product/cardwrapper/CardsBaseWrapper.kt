/*
 * Gson-mapped envelope pairing a request id with a payload of any type; either is null when absent
 * from the JSON.
 */
package app.product.cardwrapper

import com.google.gson.annotations.SerializedName

data class CardsBaseWrapper<T>(

    @SerializedName("requestId")
    val requestId: String? = null,

    @SerializedName("data")
    var data: T? = null
)
