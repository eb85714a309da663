/*
 * Builds one OnboardingPageFragment per item in datasource, handing each its item and the shared
 * type through a Bundle. The page count equals the list size. Page titles are always empty.
 */
package app.onboarding

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.landerel.maf.screens.onboarding.OnboardingItem

class OnboardingPagerAdapter(
        fragmentManager: FragmentManager,
        private val datasource: ArrayList<OnboardingItem>,
        private val type: Int) : FragmentPagerAdapter(fragmentManager) {
    override fun getCount(): Int {
        return datasource.size
    }

    override fun getItem(position: Int): Fragment {
        val item = datasource[position]
        val fragment = OnboardingPageFragment()
        val arguments = Bundle()
        // Every page receives the same type, which decides image cropping in
        // OnboardingPageFragment.
        arguments.putInt("KEY_ONBOARDING_TYPE", type)
        arguments.putParcelable("KEY_ONBOARDING_ITEM", item)
        fragment.arguments = arguments
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence {
        return ""
    }
}
