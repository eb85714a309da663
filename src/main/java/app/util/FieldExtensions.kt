package app.util

import android.widget.EditText

/**
 * Makes a form field a picker trigger: it shows the picked value but takes no typing or focus, so a
 * tap goes to its click listener instead of opening the keyboard.
 */
fun EditText.configureField() {
    isFocusable = false
    isFocusableInTouchMode = false
    isCursorVisible = false
    keyListener = null
}
