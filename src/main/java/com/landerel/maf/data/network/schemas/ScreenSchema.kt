/*
 * Holds a screen type with its sessions and maps each MovieSessionSchema to a MovieSession,
 * returning an empty list when sessions is null.
 */
package com.landerel.maf.data.network.schemas

import app.ui.util.toArrayList
import com.landerel.maf.data.usecases.movies.MovieSession

class ScreenSchema {
    var type: String? = null
    var sessions: Array<MovieSessionSchema>? = null

    fun getMovieSessions(): ArrayList<MovieSession> =
            sessions?.map { MovieSession(it) }?.toArrayList() ?: ArrayList()

}
