/*
 * Holds the chat-with-us settings as nullable fields, and @Keep preserves the class during code
 * shrinking.
 */
package com.landerel.maf.data.network.schemas

import androidx.annotation.Keep

@Keep
class ChatWithUsConfigurationSchema(
    val link: String?,
    val title: String?,
    val enabled: Boolean?,
    val subTitle: String?,
    val description: String?,
    val subDescription: String?
)
