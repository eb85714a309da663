package com.landerel.maf.data.network.requests.pms

import androidx.annotation.Keep

import i.q.c.a.e.b.a.a
import i.w.a.q_2

@Keep
data class AddCardRequest(
    @field:q_2(name = "token")
    var token: String? = null,
    @field:q_2(name = "card_number")
    var cardNumber: String? = null,
    @field:q_2(name = "card_holdername")
    var cardHolderName: String? = null,
    @field:q_2(name = "expiry") var expiry: String? = null,
    @field:q_2(name = "scheme") var scheme: String? = null,
    @field:q_2(name = "is_temporary")
    var isTemporary: Boolean? = null
) {
    /**
     * Builds the request from a card schema. Expiry is derived from the whole schema, and saveCard
     * (default false) is sent as is_temporary unchanged.
     */
    constructor(schema: a, saveCard: Boolean? = false) : this(
        token = schema.f,
        cardNumber = schema.e,
        cardHolderName = schema.d,
        expiry = i.q.c.a.e.a.a(schema),
        scheme = schema.c,
        isTemporary = saveCard
    )
}
