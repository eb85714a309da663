/*
 * Marker feed item with no content beyond the inherited itemType.
 */
package app.home.feed

interface EmptySection : HomeItem
