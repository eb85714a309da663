/*
 * Maps a JSON:API resource of type giftcard-balance and exposes its balance as a nullable string.
 */
package com.landerel.maf.data.usecases.giftcard

import androidx.annotation.Keep
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@Keep
@JsonApi(type = "giftcard-balance")
class GiftCardBalanceSchema : Resource() {
    var balance: String? = null
}
