package app.validation2

/**
 * A sealed class representing the state of
 * the input being validated. A successful
 * validation returns a singleton [Success]
 * class. A failed validation returns a [Failure]
 * which references the [ValidationError]
 */
sealed class ValidationResult
{
    // error is never empty and follows rule order.
    data class Failure(val error:List<ValidationError>):ValidationResult()
    // Single instance, so it can be checked with `is` or ==.
    object Success: ValidationResult()
}
