/*
 * Logs an analytics event each time the how-it-works pager selects a page, numbering pages from
 * one, so page 0 logs suffix 1.
 */
package app.norlemex

import androidx.viewpager2.widget.ViewPager2

class HowItWorksPageListener(private val fragment: NorleMexFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        fragment.analyticsManager.logFirebaseEvent("sotf_store_how_it_work_scroll_" + (position + 1), null)
    }
}
