/*
 * The whole text must match regExp; an invalid pattern throws when validate compiles it.
 */
package app.validation2

import java.util.regex.Pattern

class RegexRule(val regExp: String, errorMessage: String) : Rule(ValidationError(errorMessage, RuleType.REG)) {
    override fun validate(text: String): Boolean {
        return Pattern.compile(regExp).matcher(text).matches()
    }
}
