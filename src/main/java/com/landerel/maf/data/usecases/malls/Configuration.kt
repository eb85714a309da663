/*
 * Flattens a ConfigurationSchema into one mutable record holding the top-level chatWithUs value
 * plus each field of its nested chat configuration.
 */
package com.landerel.maf.data.usecases.malls

import androidx.annotation.Keep
import com.landerel.maf.data.network.schemas.ConfigurationSchema

@Keep
data class Configuration(
    var chatWithUs: String?,
    var link: String?,
    var title: String?,
    var enabled: Boolean?,
    var subTitle: String?,
    var description: String?,
    var subDescription: String?
) {
    /**
     * When chatWithUsConfiguration is null, every field except chatWithUs becomes null.
     */
    constructor(schema: ConfigurationSchema) : this(
        schema.chatWithUs,
        schema.chatWithUsConfiguration?.link,
        schema.chatWithUsConfiguration?.title,
        schema.chatWithUsConfiguration?.enabled,
        schema.chatWithUsConfiguration?.subTitle,
        schema.chatWithUsConfiguration?.description,
        schema.chatWithUsConfiguration?.subDescription
    )
}
