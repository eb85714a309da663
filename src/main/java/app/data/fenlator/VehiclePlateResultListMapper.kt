/*
 * Converts vehicle plate search result schemas into an ArrayList of VehiclePlateSearchResult, one
 * per schema, keeping input order.
 */
package app.data.fenlator

import com.landerel.maf.data.network.schemas.VehiclePlateSearchResultSchema
import com.landerel.maf.data.usecases.fenlator.VehiclePlateSearchResult
import app.ui.util.toArrayList

object VehiclePlateResultListMapper : (ArrayList<VehiclePlateSearchResultSchema>) -> ArrayList<VehiclePlateSearchResult> {

    override fun invoke(schemas: ArrayList<VehiclePlateSearchResultSchema>): ArrayList<VehiclePlateSearchResult> {
        // An empty input list gives an empty ArrayList, and VehiclePlateSearchListMapper performs
        // the same conversion.
        return schemas.map { schema: VehiclePlateSearchResultSchema ->
            VehiclePlateSearchResult(schema)
        }.toArrayList()
    }

}
