package app.validation2

/**
 * The Validators job is to run the [validate] method
 * on each added [rules] for the given input. The [validate]
 * method will return the appropriate [ValidationResult] based
 * on whether the input is valid or not
 */
open class Validator() {
    /**
     * Rules run in insertion order; errors come back in that order.
     */
    var rules:MutableList<Rule> = mutableListOf()
    /**
     * Failure holds its own copy of this list, so the next validate() on this Validator does not
     * change it.
     */
    private val results:MutableList<ValidationError> = mutableListOf()

    /**
     * Method to build and add [Rule] to the rules array
     * within the current [Validator] class.
     *
     * @param rule the rule to be added to the rules array
     *
     * @return the same [Validator] object, allowing us
     * to use builder pattern to pass in multiple rules
     * to the same [Validator]
     */

    fun addRule(rule: Rule):Validator {
        rules.add(rule)
        return this
    }


    /**
     * A method run on each rule in the rules array checking
     * if the input passes the rule. If it fails, grab its error
     * and add it to an array, after all the rules have been validated
     * return the appropriate ValidationResult
     *
     * @param text -> the text we are running the rules on
     *
     * @return the appropriate ValidationResult depending on if the
     * input didn't fail any rule (Success) or failed
     * at least one rule (Failure)
     */
    fun validate(text: String): ValidationResult {
        // With no rules every input is Success.
        if (rules.isNotEmpty()) {
            // reset validation results
            results.clear()
            // Every rule runs, with no stop at the first failure, so all failing errors are
            // collected.
            rules.forEach {
                if (!it.validate(text)) results.add(it.error)
            }
            return if (results.isEmpty()) {
                ValidationResult.Success
            } else {
                ValidationResult.Failure(error = results.toMutableList())
            }
        } else {
            return ValidationResult.Success
        }
    }
}
