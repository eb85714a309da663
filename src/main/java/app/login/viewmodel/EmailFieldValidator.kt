package app.login.viewmodel

import android.util.Patterns
import android.widget.EditText

/**
 * Validates login form fields (email format and non-empty second field).
 * Returns true if both fields are valid.
 */
internal class EmailFieldValidator(
    private val emailField: EditText,
    private val lengthField: EditText
) : ((Any) -> Boolean) {

    /**
     * The argument is ignored and only the current field text is read. The second field just needs
     * one character.
     */
    override fun invoke(p1: Any): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(emailField.text.toString()).matches() && lengthField.text.toString().isNotEmpty()
    }
}
