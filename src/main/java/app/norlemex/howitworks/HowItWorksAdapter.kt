/*
 * Gives a ViewPager2 one HowItWorksFragment2 page for each item in the list and passes each item
 * to its page as a Parcelable argument.
 */
package app.norlemex.howitworks

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.landerel.maf.data.usecases.stores.HowItWorkItem
import java.util.ArrayList

class HowItWorksAdapter(fragment: Fragment, private val datasource: ArrayList<HowItWorkItem>) :
    FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        val onboardingHeader = datasource[position]
        val onBoardingFragment = HowItWorksFragment2()

        onBoardingFragment.arguments = Bundle().apply {
            // This key must match the one HowItWorksFragment2 reads in onAttach; arguments survive
            // fragment recreation, so the page keeps its item.
            putParcelable("KEY_ONBOARDING_ITEM", onboardingHeader)
        }

        return onBoardingFragment
    }

    override fun getItemCount(): Int {
        return datasource.size
    }

}
