/*
 * JSON:API resource of type parking-week-chart that holds a name and an array of raw chart points.
 */
package com.landerel.maf.data.usecases.parking

import androidx.annotation.Keep

import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "parking-week-chart")
@Keep
class ParkingWeekChartSchema : Resource() {
    var data: Array<ChartAxises>? = null
    var name: String? = ""
}
