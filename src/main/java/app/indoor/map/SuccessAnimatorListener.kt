/*
 * Completes the given RxJava single emitter with true when the animation ends, whether it ran to
 * the end or was cancelled.
 */
package app.indoor.map

import android.animation.Animator
import io.reactivex.SingleEmitter

class SuccessAnimatorListener(private val observer: SingleEmitter<Boolean>) :
    AnimationListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        observer.onSuccess(true)
    }
}
