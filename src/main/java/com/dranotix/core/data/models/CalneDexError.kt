package com.dranotix.core.data.models

import error.types.SmbuErrorType

/**
 * An error of the online shop (CalneDex/SMBU) SDK: its type and message.
 */
class CalneDexError(val errorType: SmbuErrorType? = null, val errorMessage: String? = null, val code: String? = null) : Exception(errorMessage)
