/*
 * Holds a titled, optionally subtitled list of movies built from a schema's movieModels.
 */
package com.landerel.maf.data.usecases.movies

import androidx.annotation.Keep
import com.landerel.maf.data.network.schemas.VoxSchema

@Keep
data class MovieGroupedByDate(
    var title: String, var subTitle: String?,
    var movies: ArrayList<Movie>
) {

    /**
     * Throws when the schema title is null.
     */
    constructor(schema: VoxSchema) : this(schema.title!!, schema.subtitle, schema.movieModels)
}
