/*
 * Screen contract for a store page: progress, store info and details, favourite state and logging,
 * opening links and a login prompt.
 */
package app.norlemex

import android.net.Uri
import app.holder.consumer.ProgressView
import com.landerel.maf.data.usecases.stores.Store

interface NorleMexScreen : ProgressView {

    fun showStoreInfo(store: Store)
    fun openLink(it: Uri)
    fun logFavoriteEvent(isFavorite: Boolean)
    fun notifyFavoriteView(isFavorite: Boolean)
    fun showStoreDetails(store: Store)
    fun showLoginPrompt()

}
