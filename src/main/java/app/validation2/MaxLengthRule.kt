/*
 * Passes when the length is at most maximum: with 5, "abcde" passes and "abcdef" fails.
 */
package app.validation2

class MaxLengthRule(val maximum: Int, errorMessage: String) : Rule(ValidationError(errorMessage, RuleType.MAX)) {
    override fun validate(text: String): Boolean = text.length <= maximum
}
