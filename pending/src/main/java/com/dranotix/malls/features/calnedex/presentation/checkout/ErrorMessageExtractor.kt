package com.dranotix.malls.features.calnedex.presentation.checkout

import app.validation2.Validator

object ErrorMessageExtractor : (Validator.ValidationResult) -> String? {
    override fun invoke(result: Validator.ValidationResult): String? {
        // Only the first error's message is shown. An empty error list would make first() throw.
        return if (result is Validator.ValidationResult.Failure) result.errors.first().message else null
    }
}
