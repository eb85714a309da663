package com.dranotix.core.data.models

/**
 * The details of an error answer: the secondary message shown under its title.
 */
class ErrorDetails(val subErrorMessage: String? = null)
