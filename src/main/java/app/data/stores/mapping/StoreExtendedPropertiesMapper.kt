/*
 * Builds StoreExtendedProperties from a StoreSchema through its constructor, for use as a map
 * function.
 */
package app.data.stores.mapping

import com.landerel.maf.data.network.schemas.StoreSchema
import com.landerel.maf.data.usecases.stores.StoreExtendedProperties

object StoreExtendedPropertiesMapper : Function1<StoreSchema, StoreExtendedProperties> {

    override fun invoke(schema: StoreSchema): StoreExtendedProperties {
        return StoreExtendedProperties(schema)
    }
}
