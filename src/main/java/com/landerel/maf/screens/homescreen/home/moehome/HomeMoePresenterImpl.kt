package com.landerel.maf.screens.homescreen.home.moehome

import android.content.Context
import app.holder.consumer.PresenterContract
import app.home.fragment.HomeMoeView
import app.home.fragment.HomePageAdapter
import app.home.feed.EmptySection
import app.home.feed.EventOffer
import app.home.feed.HomeContentEntry
import app.home.feed.HomeItem
import app.home.feed.TitledSection
import app.injection.AppState
import com.belongi.citycenter.R
import com.landerel.maf.data.network.schemas.HomeContainerSchema

/**
 * Builds the home feed from the active mall's home content (AppState.homeContainer, loaded by the
 * splash): what's happening (events and offers), shop at the mall, entertainment, dining (with the
 * mall's categories) and services. A section whose list is empty is left out. The carousel items,
 * ordered by their carousel order, go to the header slider.
 */
class HomeMoePresenterImpl(private val context: Context, val view: HomeMoeView) : PresenterContract {

    private var ready = false

    override fun isReady() = ready

    /**
     * Shows the feed of the current home content; nothing when none is loaded.
     */
    fun refreshList() {
        AppState.homeContainer?.let {
            view.notifyFeedItemsSuccess(feedItems(it))
            val carousel = it.getAllCarouselSortedAscending()
            if (carousel.isEmpty()) view.hideHeaderSlider() else view.showHeaderSlider(carousel)
        }
        ready = true
        view.hideLoading()
    }

    /**
     * The top bar's contact button: shows the mall's contact numbers.
     */
    fun onContactUsClicked() = view.showContactDialog()

    fun feedItems(home: HomeContainerSchema): ArrayList<HomeItem> {
        val items = ArrayList<HomeItem>()
        val happening = ArrayList<EventOffer<*>>(home.getEvents() + home.getOffers())
        if (happening.isNotEmpty()) {
            items.add(Title(context.getString(R.string.home_whats_happening)))
            items.add(HomePageAdapter.EventsItem(happening))
        }
        val shopping = home.getShoppingCarousel()
        if (shopping.isNotEmpty()) {
            items.add(ExploreHeader())
            items.add(HomePageAdapter.ExploreItem(shopping))
        }
        val entertainment = home.getEntertainmentCarousel()
        if (entertainment.isNotEmpty()) {
            items.add(Title(context.getString(R.string.entertainment)))
            items.add(HomePageAdapter.EntertainmentItem(entertainment))
        }
        val dining = home.getDiningList()
        if (dining.isNotEmpty()) {
            items.add(Title(context.getString(R.string.dining)))
            items.add(HomePageAdapter.DiningItem(dining, home.getCategories()))
        }
        val services = ArrayList<HomeContentEntry>(home.getExplore())
        if (services.isNotEmpty()) {
            items.add(Title(context.getString(R.string.home_services)))
            items.add(HomePageAdapter.ServicesItem(services))
        }
        return items
    }

    class Title(override val title: String) : TitledSection {
        override val itemType: Int
            get() = HomePageAdapter.TITLE_CELL_TYPE
    }

    class ExploreHeader : EmptySection {
        override val itemType: Int
            get() = HomePageAdapter.EXPLORE_HEADER_CELL_TYPE
    }
}
