/*
 * Gson-mapped fee text and isFree flag, both nullable.
 */
package com.landerel.maf.data.usecases

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ZenmeTorFees(
    @field:SerializedName("fees") val fees: String?,
    @field:SerializedName("isFree") val isFree: Boolean?
)
