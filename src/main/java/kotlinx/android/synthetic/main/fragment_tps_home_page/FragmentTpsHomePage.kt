// Stand-in for the accessors the removed kotlin-android-extensions plugin generated for R.layout.fragment_tps_home_page.

package kotlinx.android.synthetic.main.fragment_tps_home_page

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.belongi.citycenter.R
import com.google.android.material.tabs.TabLayout

val Fragment.viewPager: ViewPager? get() = view?.findViewById(R.id.viewPager)
val Fragment.tabLayout: TabLayout? get() = view?.findViewById(R.id.tabLayout)
