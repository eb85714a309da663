/*
 * Passes only when the whole text matches Android's email address pattern.
 */
package app.validation2

import android.util.Patterns

class EmailRule(errorMessage: String) : Rule(ValidationError(errorMessage, RuleType.EMAIL)) {
    override fun validate(text: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(text).matches()
}
