package app.mall.main.ui.navigation

import com.landerel.maf.data.usecases.stores.Store

/**
 * The host of the map screen that opens a store's detail page in the tab given by id.
 */
interface PlanVisitNavigator {
    fun openStoreDetailFragment(id: Int, store: Store)
}
