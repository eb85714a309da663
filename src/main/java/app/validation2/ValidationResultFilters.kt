package app.validation2


/**
 * Filters that can be used for extracting
 * error messages from the [ValidationResult],
 * or checking if the [ValidationResult] is a success
 */
object ValidationResultFilters {

    /**
     * Used for checking if a [ValidationResult]
     * is a [ValidationResult.Success]
     */
    val isSuccess: (ValidationResult) -> Boolean = { it !is ValidationResult.Failure }

    /**
     * Used to extract the error message from a
     * [ValidationResult.Failure]
     */
    val firstErrorMessage: (ValidationResult) -> String? = {
        when(it) {
            is ValidationResult.Failure -> it.error.first().errorMessage
            else -> null
        }
    }
}
