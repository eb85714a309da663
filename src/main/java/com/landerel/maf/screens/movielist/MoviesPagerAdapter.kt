/*
 * Turns a list of pager items into tabs. Each page is a new ticket list fragment that gets the
 * item's relay and titles and the shared store. FragmentPagerAdapter keeps pages it has created in
 * the fragment manager, so getItem runs only when a page is first needed.
 */
package com.landerel.maf.screens.movielist

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.screens.ticketlist.TicketListFragment
import app.rx.callbacks.TicketAdapter
import com.jakewharton.rxrelay2.BehaviorRelay

class MoviesPagerAdapter(
    fragmentManager: FragmentManager,
    val datasource: ArrayList<PagerItem>,
    val store: Store
) : FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        return TicketListFragment.create(
            datasource[position].tabTitle,
            datasource[position].moviesSource,
            isPagerFragment = true,
            subTitle = datasource[position].subTitle,
            store = store
        )
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return datasource[position].tabTitle
    }

    /**
     * The count follows the list it was given; if that list changes, the adapter must be told with
     * notifyDataSetChanged.
     */
    override fun getCount() = datasource.size

    @Keep
    data class PagerItem(
        val moviesSource: BehaviorRelay<ArrayList<TicketAdapter.TicketItem>>,
        val tabTitle: String,
        val subTitle: String?
    )
}
