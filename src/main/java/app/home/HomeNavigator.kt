package app.home

import com.landerel.maf.data.usecases.stores.Store

/**
 * Tab host of the navigation containers (implemented by the home activity).
 */
interface HomeNavigator {

    val selectedTabId: Int

    fun setSelectedTab(tabId: Int?)

    fun showNavigationContainer()

    fun resetMapState()

    fun showStoreDetailPage(navigate: Boolean, store: Store)
}
