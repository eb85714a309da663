/*
 * Operations the store page asks of its presenter: loading and returning the store, favourite
 * state and toggling, how-it-works titles and items, a loading state, and whether sharing is
 * allowed.
 */
package app.norlemex

import app.holder.consumer.PresenterContract
import com.landerel.maf.data.usecases.stores.HowItWorkItem
import com.landerel.maf.data.usecases.stores.Store
import java.util.ArrayList

interface NorleMexView : PresenterContract {

    fun loadStore()
    fun showStore(store: Store)
    fun getStore(): Store
    fun showHowItWorks()
    fun getHowItWorksTitles(): ArrayList<String>
    fun isFavoriteEnabled(): Boolean
    fun isFavorite(): Boolean
    fun toggleFavorite()
    fun getHowItWorksItems(): ArrayList<HowItWorkItem>
    fun showLoading()
    fun canShare():Boolean

}
