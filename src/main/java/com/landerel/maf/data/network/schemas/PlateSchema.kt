/*
 * Plain holder for one state's plate format fields, all nullable, which PlateMainSchema passes to
 * Plate.
 */
package com.landerel.maf.data.network.schemas

class PlateSchema {
    var name: String? = null
    var minLength: Int? = null
    var maxLength: Int? = null

    var codes: Array<String>? = null

    var isAlphanumeric: Boolean? = null

}
