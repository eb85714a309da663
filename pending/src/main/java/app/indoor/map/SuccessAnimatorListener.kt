package app.indoor.map

import android.animation.Animator
import l.a.v_2

/**
 * Reports true to observer once the animation ends.
 */
class SuccessAnimatorListener(private val observer: v_2<Boolean>) :
    AnimationListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        observer.onSuccess(true)
    }
}
