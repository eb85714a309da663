package app.core.binding

import android.widget.EditText

/**
 * Undoes app.ui.util.setEditTextReadOnly: the field takes focus, typing, the selection menu and the cursor again.
 */
fun EditText.setEditTextEditable() {
    this.isFocusable = true
    this.isLongClickable = true
    this.isFocusableInTouchMode = true
    this.isClickable = true
    this.isCursorVisible = true
}
