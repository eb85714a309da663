/*
 * Turns a map from tab title to offers into one pager item per entry, each holding a BehaviorRelay
 * that starts with that entry's offers. A null key becomes an empty tab title. The output follows
 * HashMap iteration order, not the order keys were added.
 */
package app.valvolix

import app.ui.util.toArrayList
import com.jakewharton.rxrelay2.BehaviorRelay
import com.landerel.maf.data.usecases.home.Offer
import com.landerel.maf.screens.valvolix.OffersPagerAdapter

object PagerItemMapper : (HashMap<String?, ArrayList<Offer>>)
-> ArrayList<OffersPagerAdapter.PagerItem> {

  override fun invoke(data: HashMap<String?, ArrayList<Offer>>) = data
    .mapTo(ArrayList(data.size)) { entity ->
      OffersPagerAdapter.PagerItem(
        offersRelay = BehaviorRelay.createDefault(
          entity.value.toArrayList()),
        tabTitle = entity.key.orEmpty()
      )
    }
    .toArrayList()
}
