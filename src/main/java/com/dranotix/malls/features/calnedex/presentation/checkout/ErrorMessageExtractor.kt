/*
 * Turns a validation result into its first error's message when it is a Failure, and null
 * otherwise.
 */
package com.dranotix.malls.features.calnedex.presentation.checkout

import app.validation2.ValidationResult

object ErrorMessageExtractor : (ValidationResult) -> String? {
    override fun invoke(result: ValidationResult): String? {
        return if (result is ValidationResult.Failure) result.error.first().errorMessage else null
    }
}
