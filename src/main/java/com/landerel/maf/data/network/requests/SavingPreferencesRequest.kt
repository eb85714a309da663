/*
 * Top-level body nesting Data, and through it the Attributes id list, under data.
 */
package com.landerel.maf.data.network.requests

import androidx.annotation.Keep

@Keep
data class SavingPreferencesRequest(
        var data: Data
)
