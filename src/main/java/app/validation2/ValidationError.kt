/*
 * Holds a rule's failure message and type; two errors are equal only when both fields match.
 */
package app.validation2

class ValidationError(val errorMessage: String, val errorType: RuleType) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if(other !is ValidationError) return false
        if(errorMessage != other.errorMessage) return false
        if(errorType != other.errorType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = errorMessage.hashCode()
        // Combines both fields the same way equals compares them, so equal errors hash alike.
        result = result * 31 + errorType.hashCode()
        return result
    }

    override fun toString(): String = "Error(errorMessage=$errorMessage, errorType=$errorType)"

}
