/*
 * Ties a ViewPager2 fake drag to an animation: the drag begins when the animation starts and ends
 * when it finishes.
 */
package app.ui.pager

import android.animation.Animator

import androidx.viewpager2.widget.ViewPager2

class PagerAnimatorListener(val pager: ViewPager2) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        pager.endFakeDrag()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        pager.beginFakeDrag()
    }
}
