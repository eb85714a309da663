/*
 * Passes text whose length is at least minLength; for minLength 8, seven characters fail.
 */
package app.ui.validation

class MinLengthRule(private val minLength: Int, errorMessage: String) :
    Rule(Error(errorMessage, RuleErrorType.MIN)) {

    override fun validate(text: String): Boolean = text.length >= minLength
}
