/*
 * One error entry with a numeric status, a string code and optional detail text.
 */
package com.landerel.maf.common.utilities

import androidx.annotation.Keep

@Keep
data class GenericErrorModel(
  val status: Int,
  val code: String,
  val detail: String?
)
