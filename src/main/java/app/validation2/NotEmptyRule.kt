/*
 * The whole text must match ".+", so spaces alone pass, but any text containing a line break
 * fails.
 */
package app.validation2

import java.util.regex.Pattern

class NotEmptyRule(errorMessage: String) : Rule(ValidationError(errorMessage, RuleType.NOT_EMPTY)) {
    override fun validate(text: String): Boolean {
        return Pattern.compile(".+").matcher(text).matches()
    }
}
