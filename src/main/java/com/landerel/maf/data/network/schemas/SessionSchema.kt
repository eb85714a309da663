/*
 * Holds one date's screens and maps each ScreenSchema to a Screen model, returning an empty list
 * when screens is null.
 */
package com.landerel.maf.data.network.schemas

import app.ui.util.toArrayList
import com.landerel.maf.data.usecases.movies.Screen

class SessionSchema {
    var date: String? = null
    var screens: Array<ScreenSchema>? = null

    fun getScreenModels(): ArrayList<Screen> =
            screens?.map { Screen(it) }?.toArrayList() ?: ArrayList()
}
