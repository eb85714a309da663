/*
 * Pairs a plain chat-with-us string with its optional detailed settings object.
 */
package com.landerel.maf.data.network.schemas

import androidx.annotation.Keep

@Keep
class ConfigurationSchema(
    val chatWithUs: String?,
    val chatWithUsConfiguration: ChatWithUsConfigurationSchema?
)
