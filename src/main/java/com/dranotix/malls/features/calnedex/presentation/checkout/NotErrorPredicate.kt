/*
 * Reports whether a validation passed, giving true for every result except a Failure.
 */
package com.dranotix.malls.features.calnedex.presentation.checkout

import app.validation2.ValidationResult

object NotErrorPredicate : (ValidationResult) -> Boolean {
    override fun invoke(result: ValidationResult): Boolean {
        return result !is ValidationResult.Failure
    }
}
