/*
 * Converts one StoreSchema into a Store through the Store constructor, as the mapper in getStore.
 */
package app.data.stores.mapping

import com.landerel.maf.data.network.schemas.StoreSchema
import com.landerel.maf.data.usecases.stores.Store

object StoreSchemaMapper : Function1<StoreSchema, Store> {

    override fun invoke(schema: StoreSchema): Store {
        return Store(schema)
    }
}
