/*
 * UI states for a product list: a list of checkable filter items, a single item, or showing or
 * hiding progress.
 */
package app.filter

import app.filter.items.FilterCheckableItem

sealed class ProductsUiState {
    class ItemListState(val items: ArrayList<FilterCheckableItem>) : ProductsUiState()
    class SingleItemState(val item: FilterCheckableItem) : ProductsUiState()
    class ProgressState(val isShow: Boolean) : ProductsUiState()
}
