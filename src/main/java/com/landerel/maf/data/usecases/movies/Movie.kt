/*
 * Represents a movie as a ticket item built from a movie schema with its showing days. The hero
 * image doubles as the ticket image, and no booking link is ever offered.
 */
package com.landerel.maf.data.usecases.movies

import androidx.annotation.Keep
import app.rx.callbacks.TicketAdapter
import com.landerel.maf.data.network.schemas.MovieSchema
import com.landerel.maf.data.usecases.stores.Store

@Keep
data class Movie(
    override var title: String,
    var trailerUrl: String?,
    var thumbnailImage: String?,
    override var duration: String?,
    var description: String?,
    var movieDays: ArrayList<MovieDay>,
    var heroImage: String?
) : TicketAdapter.TicketItem {
    /**
     * Has no value until assigned, so reading store before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var store: Store

    /**
     * A null duration stays null. A missing name throws.
     */
    constructor(schema: MovieSchema) : this(
        schema.name!!,
        schema.videoUrl, schema.thumbImage,schema.duration?.toString() , schema.synopsis, schema.movieDays, schema.heroImage
    )

    // Movies have no booking link; assignments are ignored
    override var bookUrl: String?
        get() =null
        set(value) {}
    /**
     * Reads heroImage on each access, so later changes to heroImage show here too.
     */
    override val image: String?
        get() =heroImage
}
