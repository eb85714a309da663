/*
 * Describes one country by ISO code, name, phone code and emoji, all non-null.
 */
package com.landerel.maf.data.network.schemas

import androidx.annotation.Keep

@Keep
class CountryScheme(
    val isoCode: String,
    val name: String,
    val phoneCode: String,
    val emoji: String,
    val emojiU: String
)
