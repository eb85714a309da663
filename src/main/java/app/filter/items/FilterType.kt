/*
 * Maps each filter kind to the string value carried by its constant.
 */
package app.filter.items

enum class FilterType(val value: String) {
    CATEGORY("category"),
    STORES("store")

}
