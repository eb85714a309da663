package app.animation

import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.TranslateAnimation

/*
 * Represents the accelerate interpolator.
 */
private val accelerateInterpolator: Interpolator = AccelerateInterpolator()

/*
 * Represents the decelerate interpolator
 */
private val decelerateInterpolator: Interpolator = DecelerateInterpolator()

/*
 * Creates a slide animation
 *
 * fromY - Starting point on y-axis
 * toY - Ending point on y-axis
 * duration - Duration of the animation
 * accelerated - True if it should be accelerated interpolator, false otherwise
 */
fun createSlideAnimation(
    fromY: Float,
    toY: Float,
    duration: Long,
    accelerated: Boolean
): Animation =
    TranslateAnimation(
        Animation.RELATIVE_TO_PARENT,
        0f,
        Animation.RELATIVE_TO_PARENT,
        0f,
        Animation.RELATIVE_TO_SELF,
        fromY,
        Animation.RELATIVE_TO_SELF,
        toY
    ).also { configureAnimation(it, duration, accelerated) }

/**
 * Sets duration and interpolator on the given animation and returns that same instance, so it can
 * be chained after construction.
 */
fun configureAnimation(animation: Animation, duration: Long, accelerated: Boolean): Animation {
    animation.apply {
        this.duration = duration
        // Both interpolators are single shared instances reused by every animation configured
        // here.
        this.interpolator = if (accelerated) accelerateInterpolator else decelerateInterpolator
    }
    return animation
}
