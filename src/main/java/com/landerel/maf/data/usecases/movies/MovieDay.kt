/*
 * Pairs a date with its screens, built from a session schema whose getScreenModels supplies the
 * list.
 */
package com.landerel.maf.data.usecases.movies

import androidx.annotation.Keep
import com.landerel.maf.data.network.schemas.SessionSchema

@Keep
data class MovieDay(
    var date: String,
    var screens: ArrayList<Screen>
) {

    /**
     * A null schema date throws.
     */
    constructor(schema: SessionSchema) : this(
        schema.date!!,
        schema.getScreenModels()
    )

}
