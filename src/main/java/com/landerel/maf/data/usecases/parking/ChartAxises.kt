/*
 * Holds one raw chart point as optional strings, later turned into ChartData.
 */
package com.landerel.maf.data.usecases.parking

import androidx.annotation.Keep

@Keep
data class ChartAxises(
    var x: String? = "",
    var y: String?
)
