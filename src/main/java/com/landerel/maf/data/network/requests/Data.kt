/*
 * Wraps Attributes with a fixed type tag for SavingPreferencesRequest.
 */
package com.landerel.maf.data.network.requests

import androidx.annotation.Keep

@Keep
data class Data(
        var attributes: Attributes
) {
    /**
     * Not a constructor parameter, so callers cannot change it.
     */
    val type: String = "selected-ids"
}
