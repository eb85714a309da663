/*
 * Completes an RxJava SingleEmitter with true when the animation ends; other animator events do
 * nothing.
 */
package app.indoor.map

import android.animation.Animator
import io.reactivex.SingleEmitter

class AnimationEndSuccessListener(
        private val successEmitter: SingleEmitter<Boolean>
) : AnimationListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) = successEmitter.onSuccess(true)
}
