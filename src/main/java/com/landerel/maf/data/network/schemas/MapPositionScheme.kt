/*
 * Holds a nullable x and y coordinate, both unset by default.
 */
package com.landerel.maf.data.network.schemas

class MapPositionScheme {
    var x: Double? = null
    var y: Double? = null

}
