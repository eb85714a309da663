/*
 * Store callback that forwards the selected store to the fragment presenter's showStoreInfo.
 */
package com.landerel.maf.screens.mapscreen

import com.landerel.maf.data.usecases.stores.Store

class StoreSelectionHandler(private val fragment: MapFragment): (Store) -> Unit {

    override fun invoke(p1: Store) {
        fragment.presenter.showStoreInfo(p1)
    }

}
