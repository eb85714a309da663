/*
 * Presenter contract for the offers screen: loads tabbed offers, opens an offer's store.
 */
package app.valvolix

import app.events.adapter.EventListItems
import app.midaren.rx.BackStackAware
import com.landerel.maf.screens.valvolix.ValvoLixView

interface ValvoLixPresenter : BackStackAware<ValvoLixView> {
  fun requestOffers()
  fun navigateToStore(item: EventListItems.EventItemWithDetails)
}
