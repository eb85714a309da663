/*
 * One parking chart point: a time label, a numeric value, and a color chosen from that value.
 */
package com.landerel.maf.data.usecases.parking

import androidx.annotation.Keep

@Keep
data class ChartData(
        var time : String,
        var value : Double,
        var color : String
) {
        constructor(chartAxis: ChartAxises) : this (chartAxis.x ?: "",
                                                    chartAxis.y?.toDouble() ?: 0.0,
                                                    "")

        /**
         * Replaces any color passed to the constructor. For example, 75.0 gets the first color and
         * 74.9 gets the second.
         */
        init {
            //first color : Red
            //second color : Green
            color = if (value >= 75.0) "#af353a" else "#55a440"
        }
}
