/*
 * Fixed list of category names, with both singular and plural spellings of entrance.
 */
package app.indoor.map

object PoiCategories {
    val categories = arrayOf("information", "entrance", "entrances", "parking")
}
