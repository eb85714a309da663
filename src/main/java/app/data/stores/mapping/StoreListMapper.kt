/*
 * Converts a list of StoreSchema into an ArrayList of Store, one per schema, in the same order.
 */
package app.data.stores.mapping

import com.landerel.maf.data.network.schemas.StoreSchema
import com.landerel.maf.data.usecases.stores.Store

object StoreListMapper : Function1<List<StoreSchema>, ArrayList<Store>> {

    override fun invoke(schemas: List<StoreSchema>): ArrayList<Store> {
        // Sized to the schema count so mapTo never has to grow it; an empty input gives an empty
        // list.
        val result = ArrayList<Store>(schemas.size)
        schemas.mapTo(result) {
            Store(it)
        }

        return result
    }
}
