package app.norlemex

import com.landerel.maf.data.usecases.stores.StoreVideo

/**
 * Actions the store screen triggers. NorleMexFragment implements each one and logs an
 * analytics event for most.
 */
interface NorleMexActions {
    fun onTakeMeThereClicked()
    fun onScanClicked()
    fun onBagClicked()
    fun onNavigateClicked()
    fun onVideoClicked(video: StoreVideo?)
    fun callPhone(phone: String)
    fun scrollToHowItWorks()
}
