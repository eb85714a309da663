/*
 * Holds a list of GenericErrorModel entries under an errors field.
 */
package com.landerel.maf.common.utilities

import androidx.annotation.Keep

@Keep
data class GenericErrorResponse(
  val errors: ArrayList<GenericErrorModel>
)
