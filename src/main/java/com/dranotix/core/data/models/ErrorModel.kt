package com.dranotix.core.data.models

import error.types.StatusErrorCode

/**
 * An error of the mall API: its status code and the details shown to the user.
 */
class ErrorModel(val statusErrorCode: StatusErrorCode? = null, var details: String? = null) : Exception(details)
