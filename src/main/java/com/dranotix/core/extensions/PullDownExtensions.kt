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
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (e1 == null || e2.y - e1.y <= 0 || velocityY <= 0) return false
            callback()
            return true
        }
    })
    stickyView.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
}
