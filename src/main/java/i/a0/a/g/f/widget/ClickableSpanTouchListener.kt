/*
 * Lets a TextView respond to taps on the ClickableSpans of a given Spannable. On press or release,
 * it turns the touch point into a character offset in the view's layout and finds the spans at
 * that offset. A press highlights the first span found, and a release calls that span's onClick.
 * If no span is at the offset, the selection is cleared and the event is not consumed.
 */
package i.a0.a.g.f.widget

import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

class ClickableSpanTouchListener(private val spannable: Spannable) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val action = event.action

        if (v !is TextView) {
            return false
        }

        if (action == MotionEvent.ACTION_DOWN ||
                action == MotionEvent.ACTION_UP
        ) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // This turns view coordinates into layout coordinates: x 120 with left padding 16 and
            // scrollX 0 becomes 104.
            x -= v.totalPaddingLeft
            y -= v.totalPaddingTop

            x += v.scrollX
            y += v.scrollY

            val layout: Layout = v.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            val clickableSpans = spannable.getSpans(off, off, ClickableSpan::class.java)

            if (clickableSpans.isNotEmpty()) {
                if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(
                            spannable,
                            spannable.getSpanStart(clickableSpans[0]),
                            spannable.getSpanEnd(clickableSpans[0])
                    )
                } else if (action == MotionEvent.ACTION_UP) {
                    clickableSpans[0].onClick(v)
                }
                // Consuming the down event keeps the matching up event coming to this listener, so
                // onClick can run.
                return true
            } else {
                Selection.removeSelection(spannable)
            }
        }
        return false
    }
}
