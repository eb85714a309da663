/*
 * Holds one day's chart points, converted from a week chart schema.
 */
package com.landerel.maf.data.usecases.parking

import androidx.annotation.Keep

@Keep
data class PopularTimesPerDay(
        val day: String,
        val chartData: ArrayList<ChartData>) {

    /**
     * A null name gives an empty day and null data gives an empty list; uppercase() ignores the
     * device locale, so "monday" becomes "MONDAY".
     */
    constructor(schema: ParkingWeekChartSchema):
            this(
                    day = schema.name?.uppercase() ?: "",
                    chartData = ArrayList(
                            schema.data?.map { ChartData(it) } ?: ArrayList())
            )
}
