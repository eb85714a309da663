package com.landerel.maf.data.usecases

import androidx.annotation.Keep
import i.n.d.b0.b

/**
 * isFree may be null, which is distinct from false.
 */
@Keep
class ZenmeTorFees(
    @field:b("fees") val fees: String?,
    @field:b("isFree") val isFree: Boolean?
)
