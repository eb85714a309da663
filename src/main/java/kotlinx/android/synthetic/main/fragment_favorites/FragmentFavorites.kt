// Stand-in for the accessors the removed kotlin-android-extensions plugin generated for R.layout.fragment_favorites.

package kotlinx.android.synthetic.main.fragment_favorites

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.belongi.citycenter.R
import com.google.android.material.tabs.TabLayout

/**
 * Each getter finds its view by id in the fragment's current view on every read. It gives null
 * when there is no view or no match.
 */
val Fragment.toolbar: Toolbar? get() = view?.findViewById(R.id.toolbar)
/**
 * groupTabs is a ConstraintLayout Group, so its visibility is applied to every view it references.
 */
val Fragment.groupTabs: Group? get() = view?.findViewById(R.id.groupTabs)
val Fragment.viewPagerTypes: ViewPager? get() = view?.findViewById(R.id.viewPagerTypes)
val Fragment.tabLayoutTypes: TabLayout? get() = view?.findViewById(R.id.tabLayoutTypes)
val Fragment.layoutFavoritesContainer: FrameLayout? get() = view?.findViewById(R.id.layoutFavoritesContainer)
val Fragment.layoutEmptyState: View? get() = view?.findViewById(R.id.layoutEmptyState)
