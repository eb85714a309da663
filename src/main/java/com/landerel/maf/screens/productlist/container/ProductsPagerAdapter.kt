/*
 * Turns a list of category tabs into pager pages, one ProductListFragment per tab. Each page gets
 * its store, category and c4Product flag through arguments. Only the visible page is resumed, and
 * pages off screen stay at STARTED.
 */
package com.landerel.maf.screens.productlist.container

import android.os.Bundle
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.landerel.maf.screens.productlist.item.ProductListFragment
import java.util.ArrayList
import java.util.Locale

@Suppress("DEPRECATION")
class ProductsPagerAdapter(
    fragmentManager: FragmentManager,
    private val categoryTabs: ArrayList<PagerItem>,
    private val storeName: String,
    private val storeId: String,
    private val c4Product: Boolean,
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    @Keep
    data class PagerItem(val tabTitle: String)

    override fun getItem(position: Int): Fragment {
        val categoryName = categoryTabs[position].tabTitle

        /**
         * Each call builds a new fragment whose arguments carry all of its page state; the key
         * strings here are written out by hand and are not shared with the container's constants.
         */
        val fragment: Fragment = ProductListFragment()
        fragment.arguments = Bundle()
        fragment.arguments!!.putString("KEY_STORE_NAME", storeName)
        fragment.arguments!!.putString("KEY_STORE_ID", storeId)
        fragment.arguments!!.putString("KEY_CATEGORY_NAME", categoryName)
        fragment.arguments!!.putBoolean("KEY_C4_PRODUCT", c4Product)
        return fragment
    }

    override fun getCount() = categoryTabs.size

    override fun getPageTitle(position: Int): CharSequence {
        // The label is upper-cased with the device locale, while the page receives the raw
        // tabTitle as its category name.
        return categoryTabs[position].tabTitle.uppercase(Locale.getDefault())
    }

}
