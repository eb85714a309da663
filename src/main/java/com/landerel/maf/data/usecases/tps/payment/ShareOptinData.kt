/*
 * Keeps only the member id from an OptinShare schema; a null id is kept rather than rejected.
 */
package com.landerel.maf.data.usecases.tps.payment

import androidx.annotation.Keep
import com.landerel.maf.data.network.schemas.pms.OptinShare

@Keep
data class ShareOptinData(
    var memberId: String?
) {

    constructor(schema : OptinShare) : this(
        schema.memberId
    )
}
