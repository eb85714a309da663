/*
 * Turns a list of gift cards into ViewPager pages. Each position builds a GiftCardsPagerFragment
 * whose arguments carry that card as a Parcelable under "KEY_GIFT_CARD". The page count and the
 * tab titles follow the list size and each card's name.
 */
package com.landerel.maf.screens.giftcard

import android.os.Bundle
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.landerel.maf.data.usecases.giftcard.GiftCard

class GiftCardsPagerAdapter(fragmentManager: FragmentManager, datasource: ArrayList<PagerItem>) : FragmentPagerAdapter(fragmentManager) {

    /**
     * Keeps the list reference it was given, not a copy.
     */
    private val pagerItems: ArrayList<PagerItem> = datasource

    override fun getCount(): Int =
        pagerItems.size

    /**
     * FragmentPagerAdapter calls this only when no fragment exists yet for the position, so each
     * call builds a new page fragment.
     */
    override fun getItem(position: Int): Fragment {
        val giftCard = pagerItems[position].giftCard
        val fragment = GiftCardsPagerFragment()
        val bundle = Bundle()
        // Putting the card with putParcelable requires GiftCard to be Parcelable; the page
        // fragment must read it back with the same key.
        bundle.putParcelable("KEY_GIFT_CARD", giftCard)
        fragment.arguments = bundle
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? =
        pagerItems[position].giftCard.name

    @Keep
    data class PagerItem(val giftCard: GiftCard)
}
