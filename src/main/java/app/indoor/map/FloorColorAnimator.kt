/*
 * Animator update listener that paints the floor button's card background with each animated
 * value, read as an Int color; nothing happens if the card is missing.
 */
package app.indoor.map

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import androidx.cardview.widget.CardView
import com.belongi.citycenter.R
import com.landerel.maf.view.FloorButton

class FloorColorAnimator(private val floorButton: FloorButton) : AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        floorButton.findViewById<CardView>(R.id.cardFloorButton)
            ?.setCardBackgroundColor(animation.animatedValue as Int)
    }
}
