/*
 * The minimum is inclusive: with minimum 3, "abc" passes and "ab" fails.
 */
package app.validation2

class MinLengthRule(val minimum: Int, errorMessage: String) : Rule(ValidationError(errorMessage, RuleType.MIN)) {
    override fun validate(text: String): Boolean = text.length >= minimum
}
