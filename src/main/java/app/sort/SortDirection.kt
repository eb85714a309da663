/*
 * Each constant carries a lowercase string in value, separate from its name.
 */
package app.sort

enum class SortDirection(val value: String) {
    Asc("asc"),
    Desc("desc")
}
