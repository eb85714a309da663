/*
 * Common type for search list rows, giving the name each row displays.
 */
package app.map.ui

interface StoreListItem {
    val itemName: String
}
