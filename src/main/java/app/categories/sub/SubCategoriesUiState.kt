/*
 * Closed set of subcategories screen states whose only case is Default.
 */
package app.categories.sub

sealed class SubCategoriesUiState {
    object Default : SubCategoriesUiState()
}
