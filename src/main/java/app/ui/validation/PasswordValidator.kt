/*
 * Runs every added rule against a text in insertion order and collects the errors of the rules
 * that fail. With no rules or no failures the result is Valid; otherwise Failure holds a copy of
 * the errors, so a later validate, which clears the shared list, leaves it unchanged.
 */
package app.ui.validation

open class PasswordValidator {
    private var rules = mutableListOf<Rule>()
    private var errors = mutableListOf<Error>()

    fun addRule(rule: Rule): PasswordValidator {

        rules.add(rule)
        return this
    }

    fun validate(text: String): ValidationResult {

        if (rules.isNotEmpty()) {

            errors.clear()
            for (rule in rules) {

                if (!rule.validate(text)) {

                    errors.add(rule.error)
                }
            }

            return if (errors.isEmpty())
                ValidationResult.Valid
            else
                ValidationResult.Failure(errors.toList())
        }

        return ValidationResult.Valid
    }

    sealed class ValidationResult {

        data class Failure(val error: List<Error>) : ValidationResult()
        object Valid : ValidationResult()
    }
}
