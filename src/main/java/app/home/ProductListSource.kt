package app.home

/**
 * Where the stylist / product list was opened from.
 */
enum class ProductListSource {
    FROM_SHOPPING_CATEGORY
}
