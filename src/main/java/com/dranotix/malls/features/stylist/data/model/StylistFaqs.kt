/*
 * Moshi reads a list of FAQs together with the count the server reports in resultCount.
 */
package com.dranotix.malls.features.stylist.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class StylistFaqs(
    @field:Json(name = "resultCount") val resultCount: Int,
    @field:Json(name = "faqs") val faqs: List<Faq>
)
