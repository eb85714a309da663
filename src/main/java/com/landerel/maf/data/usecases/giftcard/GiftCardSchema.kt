/*
 * Maps a JSON:API giftcard resource whose four attributes are nullable; GiftCard asserts them
 * non-null when it converts one.
 */
package com.landerel.maf.data.usecases.giftcard

import androidx.annotation.Keep
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@Keep
@JsonApi(type = "giftcard")
class GiftCardSchema : Resource() {
    var buyLink: String? = null
    var description: String? = null
    var image: String? = null
    var title: String? = null
}
