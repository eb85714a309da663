/*
 * Used when the mall list collapses; like the expand listener, it copies each animated integer
 * into recyclerMalls' height and reassigns the layout params so the list lays out again.
 */
package app.mall.picker

import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R

class ItemHeightAnimatorAlt(val itemView: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        itemView.findViewById<RecyclerView>(R.id.recyclerMalls).layoutParams =
            itemView.findViewById<RecyclerView>(R.id.recyclerMalls).layoutParams.apply {
                height = animation.animatedValue as Int
            }
    }
}
