/*
 * Maps JSON key account_holder_id onto one nullable Moshi-bound string.
 */
package com.landerel.maf.data.network.schemas.pms

import com.squareup.moshi.Json

data class AccountHolderSchema(

    @field:Json(name = "account_holder_id")
    var accountHolderId: String? = null

)
