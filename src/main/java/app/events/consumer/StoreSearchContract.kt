/*
 * Contract for a store search dialog presenter that runs keyword searches and disposes pending
 * work.
 */
package app.events.consumer

import app.midaren.rx.BackStackAware
import com.landerel.maf.screens.dialogs.storesearchdialog.StoreSearchDialogView

interface StoreSearchContract: BackStackAware<StoreSearchDialogView> {
    fun searchStores(keyword: String)
    fun dispose()
}
