/*
 * JSON:API resource of type "trends-order-req" describing a product order plus the orderer's
 * contact details; every field is nullable and starts null.
 */
package com.landerel.maf.data.network.requests

import androidx.annotation.Keep
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "trends-order-req")
@Keep
class TrendsProductOrderingRequest : Resource() {
    var productId: Int? = null
    /**
     * The product id is an Int, but the size id is a String.
     */
    var productSizeId: String? = null
    var quantity: Int? = null
    /**
     * The number and its code are kept in separate fields.
     */
    var mobileNumber: String? = null
    var mobileCode: String? = null
    var emailAddress: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var gender: String? = null
}
