package app.data.stores.mapping

import app.ui.util.toArrayList
import com.landerel.maf.data.usecases.stores.Store

class StoreZentarioFilter(private val zentarioIds: ArrayList<Int>) :
    Function1<ArrayList<*>, ArrayList<Store>> {

    /**
     * Keeps only Store entries whose zentarioId is in the list. An empty id list yields an empty
     * result.
     */
    override fun invoke(searchResults: ArrayList<*>): ArrayList<Store> {
        return searchResults
            .filterIsInstance<Store>()
            .filter { zentarioIds.contains(it.zentarioId) }
            .toArrayList()
    }
}
