/*
 * Describes a JSON:API resource of type "movie". All its fields are nullable strings except
 * sessions and childAllowed. It turns its session array into MovieDay models.
 */
package com.landerel.maf.data.network.schemas

import app.ui.util.toArrayList
import com.landerel.maf.data.usecases.movies.MovieDay
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "movie")
class MovieSchema : Resource() {
    var movieId: String? = null
    var name: String? = null
    var cinemaId: String? = null
    var hoSessionId: String? = null
    var dateShow: String? = null
    var duration: String? = null
    var seatsAvailable: String? = null
    var screenNumber: String? = null
    var synopsis: String? = null
    var rating: String? = null
    var ratingDescription: String? = null
    var shortName: String? = null
    var operatorCode: String? = null
    var twitterTag: String? = null
    var sitecoreId: String? = null
    var videoUrl: String? = null
    var thumbImage: String? = null
    var seatAllocationOn: String? = null
    var heroImage: String? = null
    var thumbnailUrl: String? = null
    var sessions: Array<SessionSchema>? = null
    var childAllowed: Boolean? = null

    /**
     * Builds one MovieDay per SessionSchema in array order, and an empty array gives an empty
     * list. A null sessions makes !! throw NullPointerException. Each read creates a new list.
     */
    val movieDays: ArrayList<MovieDay>
        get() = sessions?.map { MovieDay(it) }!!.toArrayList()
}
