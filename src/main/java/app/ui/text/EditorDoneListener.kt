/*
 * Reacts only to the keyboard's Done action: it hides the soft keyboard using the held field's
 * window token, drops that field's focus and reports the event consumed.
 */
package app.ui.text

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

class EditorDoneListener(val editText: EditText) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val imm = editText.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(editText.windowToken, 0)
            editText.clearFocus()
            handled = true
        }
        // Stays false for any other action id, so the framework's default handling for that action
        // still runs.
        return handled
    }
}
