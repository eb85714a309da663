/*
 * Request body part holding a list of integer ids; Data wraps it.
 */
package com.landerel.maf.data.network.requests

import androidx.annotation.Keep

@Keep
data class Attributes(
        var ids: List<Int>
)
