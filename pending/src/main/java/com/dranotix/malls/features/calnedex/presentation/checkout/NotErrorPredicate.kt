package com.dranotix.malls.features.calnedex.presentation.checkout

import app.validation2.Validator

object NotErrorPredicate : (Validator.ValidationResult) -> Boolean {
    override fun invoke(result: Validator.ValidationResult): Boolean {
        // Any result other than Failure counts as valid.
        return result !is Validator.ValidationResult.Failure
    }
}
