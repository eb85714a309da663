/*
 * Animator listener base with empty start, repeat and cancel callbacks, so subclasses only
 * implement onAnimationEnd.
 */
package app.indoor.map

import android.animation.Animator

abstract class AnimationListenerAdapter : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
