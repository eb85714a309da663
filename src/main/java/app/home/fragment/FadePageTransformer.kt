package app.home.fragment

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class FadePageTransformer: ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        //    -1 [ ][ ]0[ ][ ] 1

        view.translationX = -position * view.width
        if (position <= -1f || position >= 1f) { //off-limits
            view.alpha = 0f
        } else if (position == 0f) {
            view.alpha = 1f
        } else {
            // position is between -1.0F & 0.0F OR 0.0F & 1.0F
            //abs --> converts the number to positive.
            // Meaning: if you are passing -10 it will be represented as 10
            view.alpha = 1f - abs(position)
        }
    }
}
