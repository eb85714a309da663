package com.dranotix.core.data.models

import error.types.PmsErrorType

/**
 * An error of the payment (PMS) service: its type and message.
 */
class PmsErrors(val pmsErrorType: PmsErrorType? = null, override val message: String? = null) : Exception(message)
