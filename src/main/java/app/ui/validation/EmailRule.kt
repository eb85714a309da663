/*
 * Passes text only when the whole string matches Android's email address pattern.
 */
package app.ui.validation

import android.util.Patterns

class EmailRule(errorMessage: String) : Rule(Error(errorMessage, RuleErrorType.EMAIL)) {
    override fun validate(text: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(text).matches()
    }
}
