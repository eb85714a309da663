package app.usecases

import com.dranotix.malls.features.calnedex.data.model.stores.StoreInfo

/** The store info the product details screen shows, as the stores service returns it. */
object StoreResponseMapper : (StoreInfo) -> StoreInfo {
    override fun invoke(storeInfo: StoreInfo) = storeInfo
}
