/*
 * Immutable indoor position made of a 2D point, a floor number and an accuracy value.
 */
package com.landerel.maf.common.utilities.indoorlocation

import android.graphics.PointF
import androidx.annotation.Keep

@Keep
data class IndoorLocation(
    val point: PointF,
    val floor: Int,
    val accuracy: Int
)
