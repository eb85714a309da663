/*
 * Holds a speed-dial name and number built from its schema, with optional extra attributes.
 */
package com.landerel.maf.data.usecases.malls

import androidx.annotation.Keep
import com.landerel.maf.data.network.schemas.ExtraAttributes
import com.landerel.maf.data.network.schemas.SpeedDialSchema

@Keep
data class SpeedDials(var name: String, var number: String, var extraAttributes:ExtraAttributes?=null) {

    /**
     * A null name throws, but a null number becomes an empty string instead of failing.
     */
    constructor(schema: SpeedDialSchema) : this(
        schema.name!!, schema.number?:"",schema.extraAttributes
    )
}
