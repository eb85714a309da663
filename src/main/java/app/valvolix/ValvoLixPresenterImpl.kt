/*
 * Builds the offers screen's tab pages and opens stores for offers. requestOffers shows progress,
 * splits each emission of AppState.offers into all, shopping, dining and entertainment lists by
 * case-insensitive category name, and maps them to pager items. It then puts them in a fixed tab
 * order and delivers them to the view on the main thread. navigateToStore fetches the item's store
 * and opens it on the map. Both register their subscriptions in compositeDisposable.
 */
package app.valvolix

import android.content.Context
import app.data.stores.mapping.StoreRepository
import app.events.adapter.EventListItems
import app.injection.AppState
import app.midaren.rx.BasePresenter2
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.home.Offer
import com.landerel.maf.screens.valvolix.ValvoLixView
import com.landerel.maf.screens.valvolix.OffersPagerAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class ValvoLixPresenterImpl(
  private val context: Context,
  private val storeUseCase: StoreRepository,
) : BasePresenter2<ValvoLixView>(), ValvoLixPresenter {

  /**
   * Inline getter, so every use calls getView again instead of caching the view.
   */
  private val viewOf
    inline get() = getView()

  override fun requestOffers() {
    viewOf.showProgress()

    AppState.offers
      .map {
        HashMap<String?, ArrayList<Offer>>().apply {
          this["ALL"] = ArrayList(it)
          // For example, categories "Shopping" and "SHOPPING" both lowercase to "shopping"; an
          // offer with a null category is in no category tab but is still in ALL.
          this["SHOPPING"] = ArrayList(it.filter { it.categoryName?.lowercase() == "shopping" })
          this["DINING"] = ArrayList(it.filter { it.categoryName?.lowercase() == "dining" })
          this["ENTERTAINMENT"] = ArrayList(it
            .filter { it.categoryName?.lowercase() == "entertainment" })
        }
      }
      .map(PagerItemMapper)
      .map {
        // Tab order is all, shopping, dining, entertainment; each first() throws
        // NoSuchElementException if no item has the requested title.
        ArrayList<OffersPagerAdapter.PagerItem>().apply {
          this.add(
            it.first { it.tabTitle == context.getString(R.string.offers_tab_all) }
          )
          this.add(
            it.first { it.tabTitle == "SHOPPING" }
          )
          this.add(
            it.first { it.tabTitle == "DINING" }
          )
          this.add(
            it.first { it.tabTitle == "ENTERTAINMENT" }
          )
        }
      }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        {
          // Runs for every emission of AppState.offers, so the view gets a full new set of tabs
          // each time.
          viewOf.hideProgress()
          viewOf.onOffersFetched(it)
        }
      )
      .addTo(compositeDisposable)
  }

  override fun navigateToStore(item: EventListItems.EventItemWithDetails) {
    viewOf.showProgress()

    // With no storeId nothing is fetched and the elvis branch hides progress at once.
    item.storeId?.let {
      storeUseCase.getOrFetchStore(it)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          { store ->
            viewOf.hideProgress()
            // Progress is hidden on both success and error, but only success opens the map.
            viewOf.openStoreOnMap(store)
          },
          { viewOf.hideProgress() },
        )
        .addTo(compositeDisposable)
    } ?: viewOf.hideProgress()
  }
}
