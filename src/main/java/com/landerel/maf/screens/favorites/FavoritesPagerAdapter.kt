/*
 * Builds one FavoritesTabFragment per PagerItem, filling its items from the item's favorites list
 * and passing the item's type as the "favoriteType" argument when it is not null. Every fragment
 * it creates is registered on favoritesObservable, so a change notified there reaches all tabs
 * built so far. Tab titles come from the type's title resource, or the "all" header string for the
 * null-typed tab. Item ids and POSITION_NONE make the pager rebuild its pages when the data set
 * changes.
 */
package com.landerel.maf.screens.favorites

import android.content.Context
import android.os.Bundle
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.favorites.ChangeNotifyingObservable
import app.favorites.FavoritesTabFragment
import com.belongi.citycenter.R
import com.landerel.maf.data.network.schemas.FavoriteType

class FavoritesPagerAdapter(private val context: Context, fragmentManager: FragmentManager, private val typesTabs: ArrayList<PagerItem>) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Offset added to every position in getItemId; e.g. baseItemId 10 and position 2 give id 12.
     * FragmentPagerAdapter names its fragments by item id, so changing this offset stops old
     * fragments being reused.
     */
    var baseItemId: Long = 0

    val favoritesObservable = ChangeNotifyingObservable()

    val tabs get() = typesTabs

    override fun getItemId(position: Int) = baseItemId + position

    override fun getCount() = typesTabs.size

    override fun getItem(position: Int): Fragment {
        val type = typesTabs[position].type
        val fragment = FavoritesTabFragment()

        // A null type marks the combined tab, whose fragment gets no arguments.
        if (type != null) {
            fragment.arguments = Bundle().apply {
                putSerializable("favoriteType", type)
            }
        }

        val favoritesList = typesTabs[position].favoritesList
        // Items are replaced, not appended, so the fragment shows only this tab's list.
        fragment.items.clear()
        fragment.items.addAll(favoritesList)

        favoritesObservable.addObserver(fragment)

        return fragment
    }

    override fun getPageTitle(position: Int) =
            typesTabs[position].type?.let { context.getString(it.title) } ?: context.getString(R.string.favorites_header_all)

    /**
     * Every page is reported as changed, so notifyDataSetChanged recreates all of them.
     */
    override fun getItemPosition(`object`: Any) = POSITION_NONE

    @Keep
    data class PagerItem(val type: FavoriteType?, val favoritesList: MutableList<Any>)

}
