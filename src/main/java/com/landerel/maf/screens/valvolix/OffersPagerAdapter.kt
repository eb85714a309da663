/*
 * Feeds a ViewPager with offer tabs, one page per PagerItem. Each item pairs a relay of offers
 * with its tab title, and the list's size, order and titles decide the pages.
 */
package com.landerel.maf.screens.valvolix

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.landerel.maf.data.usecases.home.Offer
import com.landerel.maf.screens.offers.OffersListFragment

import com.jakewharton.rxrelay2.BehaviorRelay

class OffersPagerAdapter(fragmentManager: FragmentManager, private val pagerItems: ArrayList<PagerItem>) : FragmentPagerAdapter(fragmentManager) {
    @Keep
    data class PagerItem(
        val offersRelay: BehaviorRelay<ArrayList<Offer>>,
        val tabTitle: String
    )

    override fun getCount() = pagerItems.size

    override fun getItem(position: Int): Fragment {
         // Builds a fresh OffersListFragment for the position and hands it the item's relay and
         // title, with null as the first argument.
         return OffersListFragment.newInstance(null, pagerItems[position].offersRelay, pagerItems[position].tabTitle)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return pagerItems[position].tabTitle
    }
}
