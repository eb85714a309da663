package app.validation2

/**
 * Abstract class representing an validation Rule
 * Each rule must be constructed to have a field
 * passed in too [error] that should follow the
 * failure case for that Rule
 */
abstract class Rule(val error: ValidationError) {

    /**
     * abstract method i.e. the implementation
     * of the actual validation logic of the rule
     *
     * @return Boolean value representing the status of the Rule validity
     */
    abstract fun validate(text: String): Boolean
}
