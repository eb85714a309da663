package app.ui.text

import android.view.View

/**
 * Wraps [callback] in a lambda that forwards the clicked view.
 */
fun ViewClickAdapter(callback: (View) -> Unit): (View) -> Unit = { view ->
    callback(view)
}
