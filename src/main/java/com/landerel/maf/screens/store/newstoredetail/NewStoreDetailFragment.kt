package com.landerel.maf.screens.store.newstoredetail

import android.os.Bundle
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.screens.store.StoreDetailFullScreenFragment

/**
 * New-style store details page. Its own sections (app.store.detail2, NewStoreDetailView) are not
 * built yet, so it shows the store the way the full-screen store details page does.
 */
class NewStoreDetailFragment : StoreDetailFullScreenFragment() {

    companion object {
        fun newInstance(store: Store): NewStoreDetailFragment = NewStoreDetailFragment().apply {
            arguments = Bundle().apply { putParcelable("KEY_STORE", store) }
        }
    }
}
