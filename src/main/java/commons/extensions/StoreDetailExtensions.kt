package commons.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.ui.util.setHtmlText

/**
 * Shows a store description, which comes as HTML.
 */
fun TextView.setDescriptionText(description: String) = setHtmlText(description)

/**
 * Shows title underlined, as a text button.
 */
fun TextView.setButtonTitle(title: String) {
    text = SpannableString(title).apply { setSpan(UnderlineSpan(), 0, length, 0) }
}

/**
 * Moves the pager to position by dragging it there over duration ms; a pager not yet laid out jumps. While a drag is
 * under way (ViewPager2 refuses setCurrentItem then), the move is tried again on the next frame, until the drag has settled.
 */
fun ViewPager2.smoothScrollToPosition(position: Int, duration: Long) {
    if (isFakeDragging) {
        postOnAnimation { smoothScrollToPosition(position, duration) }
        return
    }
    val distance = (position - currentItem) * width
    if (distance == 0) {
        setCurrentItem(position, false)
        return
    }
    var dragged = 0
    ValueAnimator.ofInt(0, distance).apply {
        this.duration = duration
        addUpdateListener {
            val value = it.animatedValue as Int
            fakeDragBy(-(value - dragged).toFloat())
            dragged = value
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                beginFakeDrag()
            }

            override fun onAnimationEnd(animation: Animator) {
                endFakeDrag()
            }
        })
        start()
    }
}
