package com.dranotix.core.extensions

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Closes the screen when the user drags or flings downwards on the sticky view (its toolbar): the
 * callback runs once per downward gesture. Other touches go on to the view as before.
 */
@SuppressLint("ClickableViewAccessibility")
fun Fragment.enablePullDownToClose(stickyView: View, callback: () -> Unit) {
    val detector = GestureDetector(stickyView.context, object : GestureDetector.SimpleOnGestureListener() {
        private var handled = false

        override fun onDown(e: MotionEvent): Boolean {
            handled = false
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (handled || e1 == null || e2.y - e1.y <= 0) return false
            handled = true
            callback()
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (handled || e1 == null || e2.y - e1.y <= 0 || velocityY <= 0) return false
            handled = true
            callback()
            return true
        }
    })
    stickyView.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
}
