package app.validation2

import java.util.regex.Pattern

/**
 * "Abcdefg1" passes; "abcdefg1" fails for lacking an upper-case letter.
 */
class PasswordRule(errorMessage: String) : Rule(ValidationError(errorMessage, RuleType.PASSWORD)) {

    // check if mixed case, at least 8 chars and contains a number
    override fun validate(text: String): Boolean = !((text == text.lowercase() ||
            text == text.uppercase() || text.length < 8) ||
            !(Pattern.compile(".*\\d.*").matcher(text).matches()))
}
