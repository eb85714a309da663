/*
 * A single-field account holder id built from a schema that must supply that id.
 */
package com.landerel.maf.data.usecases.tps.payment

import androidx.annotation.Keep
import com.landerel.maf.data.network.schemas.pms.AccountHolderSchema

@Keep
data class AccountHolderData(
    var accountHolderId: String
) {
    constructor(schema: AccountHolderSchema) : this(schema.accountHolderId!!)
}
