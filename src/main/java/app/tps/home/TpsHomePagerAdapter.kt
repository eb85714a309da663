/*
 * Supplies the four home-page tabs and takes each tab's title from the list by position, so that
 * list needs at least four entries.
 */
package app.tps.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.zenmetor.ui.ZenmeTorFragment
import com.landerel.maf.screens.tps.tps_home_page.my_cards.MyCardsFragment
import com.landerel.maf.screens.tps.tps_home_page.my_receipts.MyReceiptsFragment
import com.landerel.maf.screens.tps.tps_home_page.my_vehicles.MyVehiclesFragment

/**
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the shown page reach the resumed state.
 */
class TpsHomePagerAdapter(
    fragmentManager: FragmentManager,
    private val titles: List<String>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Set only when getItem creates the vehicles page, so it stays null until then.
     */
    var vehiclesFragment: MyVehiclesFragment? = null
        private set

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> ZenmeTorFragment()
            1 -> MyReceiptsFragment()
            2 -> MyVehiclesFragment().also { vehiclesFragment = it }
            3 -> MyCardsFragment()
            else -> MyReceiptsFragment()
        }
    }

    override fun getCount() = 4

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
