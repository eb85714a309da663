/*
 * Events for the orders list screen; only an initial event exists.
 */
package app.orders.list

sealed class OrdersListEvent {
    object OrdersListEventInitial: OrdersListEvent()
}
