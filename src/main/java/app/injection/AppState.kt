/*
 * Holds process-wide mutable state shared across screens: the active and selected mall, the mall
 * list, locales, preferences, home data, a readiness flag and Rx relays for search results,
 * offers, events and gift cards.
 */
package app.injection

import com.jakewharton.rxrelay2.BehaviorRelay
import com.landerel.maf.data.network.schemas.HomeContainerSchema
import com.landerel.maf.data.network.schemas.Locales
import com.landerel.maf.data.usecases.giftcard.GiftCard
import com.landerel.maf.data.usecases.home.Event
import com.landerel.maf.data.usecases.home.Offer
import com.landerel.maf.data.usecases.malls.Mall
import com.landerel.maf.data.usecases.preferences.Preferences
import com.landerel.maf.data.usecases.search.SearchItem

object AppState {

    /**
     * Reading this, activeMall or isBluedotEnabled before the first assignment throws
     * UninitializedPropertyAccessException, and LoginPresenter.logout relies on that to choose its
     * next screen.
     */
    lateinit var ACTIVE_MALL: Mall

    /**
     * Setting it, however the mall was picked, empties the gift cards kept for the previous mall.
     */
    var activeMall: Mall
        get() = ACTIVE_MALL
        set(value) { ACTIVE_MALL = value; giftCards.accept(arrayListOf()) }

    val isBluedotEnabled
        get() = ACTIVE_MALL.bluedotEnabled

    var locales: Locales? = null

    var preferences: Preferences? = null

    lateinit var MALL_LIST: List<Mall>

    var mallList: List<Mall>
        get() = MALL_LIST
        set(value) { MALL_LIST = value }

    var selectedMall: Mall? = null

    var homeContainer: HomeContainerSchema? = null

    var isReady = false

    var currentKey: String? = null

    /**
     * A BehaviorRelay replays its latest list to each new subscriber. These three are var, so
     * replacing one leaves existing subscribers attached to the old relay.
     */
    var searchResults = BehaviorRelay.create<ArrayList<SearchItem>>()
    var offers = BehaviorRelay.create<ArrayList<Offer>>()
    var events = BehaviorRelay.create<ArrayList<Event>>()
    val giftCards = BehaviorRelay.create<ArrayList<GiftCard>>()
}
