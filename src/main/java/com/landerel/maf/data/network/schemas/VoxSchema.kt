/*
 * JSON:API resource of type vox holding a title, a subtitle and a movies relationship.
 */
package com.landerel.maf.data.network.schemas

import com.landerel.maf.data.usecases.movies.Movie
import moe.banana.jsonapi2.HasMany
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "vox")
class VoxSchema : Resource() {

	var movies: HasMany<MovieSchema>? = null

	var title: String? = null

	var subtitle: String? = null

	/**
	 * Resolves movies against the owning document and wraps each one as a Movie in a new list.
	 */
	val movieModels: ArrayList<Movie>
		get() = ArrayList(movies?.get(document)?.map { Movie(it) }!!)
}
