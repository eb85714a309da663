/*
 * Maps a network PlateSchema into a mutable plate format with its accepted codes and length
 * bounds.
 */
package com.landerel.maf.data.usecases.tps.vms

import androidx.annotation.Keep
import com.landerel.maf.data.network.schemas.PlateSchema

@Keep
data class Plate(

    var name: String?,

    var codes: ArrayList<String>,

    var isAlphanumeric: Boolean,

    var maxLength: Int,

    var minLength: Int
) {
    /**
     * Throws if codes, isAlphanumeric, maxLength or minLength is null; only name may be null.
     */
    constructor(schema: PlateSchema) : this(
        name = schema.name,
        codes = schema.codes!!.toCollection(ArrayList()),
        isAlphanumeric = schema.isAlphanumeric!!,
        maxLength = schema.maxLength!!,
        minLength = schema.minLength!!
    )
}
