/*
 * Backs a tab pager with a list of pager items. The page count and tab titles read the list
 * directly, and each page is a MovieSessionFragment built from that item's sessions.
 */
package com.landerel.maf.screens.moviesdetails

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.landerel.maf.data.usecases.movies.Screen
import java.util.UUID

class MovieDetailsPagerAdapter(fragmentManager: FragmentManager, datasource: ArrayList<PagerItem>) : FragmentPagerAdapter(fragmentManager) {

    private val pagerItems = datasource
    override fun getCount(): Int {
        return pagerItems.size
    }

    override fun getItem(position: Int): Fragment {
        val sessions = pagerItems[position].movieSessions
        // Each call makes a new random page id, so every created page gets its own selection key.
        return MovieSessionFragment.create(sessions, UUID.randomUUID().toString())
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return pagerItems[position].tabTitle
    }


    @Keep
    data class PagerItem(val movieSessions: ArrayList<Screen>, val tabTitle: String)
}
