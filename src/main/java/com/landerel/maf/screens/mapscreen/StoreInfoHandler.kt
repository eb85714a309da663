/*
 * Store callback that asks the given fragment's presenter to highlight the store through
 * highlightStore2.
 */
package com.landerel.maf.screens.mapscreen

import com.landerel.maf.data.usecases.stores.Store

class StoreInfoHandler(private val fragment: MapFragment): (Store) -> Unit {

    override fun invoke(p1: Store) {
        fragment.presenter.highlightStore2(p1)
    }

}
