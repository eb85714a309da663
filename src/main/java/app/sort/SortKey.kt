/*
 * Constant names differ from their values, e.g. Date holds date_added and SortOrder sort_order.
 */
package app.sort

enum class SortKey(val value: String) {
    Date("date_added"),
    Price("price"),
    Popularity("popularity"),
    SortOrder("sort_order")
}
