/*
 * Animator update listener that sets the floor button card's height to each animated Int value, in
 * pixels.
 */
package app.indoor.map

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.belongi.citycenter.R
import com.landerel.maf.view.FloorButton

class FloorHeightAnimator(private val floorButton: FloorButton) : AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val layoutParams: ViewGroup.LayoutParams =
            floorButton.findViewById<CardView>(R.id.cardFloorButton)?.layoutParams as ViewGroup.LayoutParams
        layoutParams.height = animation.animatedValue as Int
        // The params are assigned back because setting the view's layout params is what makes it
        // request a new layout; changing the field alone does not.
        floorButton.findViewById<CardView>(R.id.cardFloorButton)?.layoutParams = layoutParams
    }
}
