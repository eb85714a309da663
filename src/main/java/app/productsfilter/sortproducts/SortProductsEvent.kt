/*
 * Events the sort products screen emits; DefaultSortEvent is the only case.
 */
package app.productsfilter.sortproducts

sealed class SortProductsEvent {


    object DefaultSortEvent : SortProductsEvent()


}
