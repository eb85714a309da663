/*
 * Product filter sort choices, each tying a radio button id to a sort key and an optional
 * direction.
 */
package app.data.store

import com.belongi.citycenter.R

enum class SortOption(val labelId: Int,
                      val sortKey: String,
                      val direction: String?) {
    MOST_POPULAR(R.id.radio_trends_product_filter_sort_by_most_popular, "popularity", null),
    NEWEST(R.id.radio_trends_product_filter_sort_by_newest, "updated_date", null),
    PRICE_HIGH_TO_LOW(R.id.radio_trends_product_filter_sort_by_price_high, "price", "desc"),
    PRICE_LOW_TO_HIGH(R.id.radio_trends_product_filter_sort_by_price_low, "price", "asc");

    companion object {
        /**
         * Looks up an option by checked radio id, e.g. the price-high id yields sortKey price with
         * direction desc.
         */
        val byId = values().associateBy(SortOption::labelId)
    }
}
