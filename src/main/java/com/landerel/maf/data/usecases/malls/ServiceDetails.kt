/*
 * Builds a service entry from a content page schema, taking the icon as its image and the name as
 * its title.
 */
package com.landerel.maf.data.usecases.malls

import androidx.annotation.Keep
import com.landerel.maf.data.network.schemas.ContentPageSchema

@Keep
data class ServiceDetails(var id: String, var image: String, var title: String, var description: String?, var cta: ServiceCTA? = null) {

    /**
     * Throws when the schema's icon or name is null; description and cta pass through as given.
     */
    constructor(schema: ContentPageSchema) : this(
        schema.id, schema.icon!!, schema.name!!, schema.description, schema.cta
    )
}
