/*
 * Pairs a rule's message with the type of rule that failed.
 */
package app.ui.validation

data class Error(
    val errorMessage: String,
    val errorType: RuleErrorType
)
