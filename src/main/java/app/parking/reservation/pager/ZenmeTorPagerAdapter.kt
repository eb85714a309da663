/*
 * Feeds a ViewPager2 with one ZenmeTorFragment per reservation, in list order. Each fragment
 * receives its ZenmeTor as a parcelable argument and shares the same closeCallback.
 */
package app.parking.reservation.pager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.landerel.maf.data.network.schemas.zenmetor.ZenmeTor

class ZenmeTorPagerAdapter(
    fragment: Fragment,
    private val reservations: ArrayList<ZenmeTor>,
    private val closeCallback: (() -> Unit)?
) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return reservations.size
    }

    override fun createFragment(position: Int): Fragment {
        val parking = reservations[position]
        return ZenmeTorFragment().apply {
            this.closeCallback = this@ZenmeTorPagerAdapter.closeCallback
            // This key must match the one read in ZenmeTorFragment.onAttach.
            arguments = Bundle().apply { putParcelable("KEY_ITEM", parking) }
        }
    }
}
