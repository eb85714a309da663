// Stand-in for the accessors the removed kotlin-android-extensions plugin generated for R.layout.item_new_store_detail_image_slider (View receiver).

package kotlinx.android.synthetic.main.item_new_store_detail_image_slider.view

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.belongi.citycenter.R
import com.dranotix.malls.commons.ui_components.StoriesProgressView

val View.viewPagerNewStoreDetail: ViewPager2 get() = requireViewById(R.id.viewPagerNewStoreDetail)
val View.indicatorViewPagerStories: StoriesProgressView get() = requireViewById(R.id.indicatorViewPagerStories)
