/*
 * Connects the swipe-to-refresh gesture to the orders list's paging adapter, so pulling down
 * reloads the paged orders from the start.
 */
package app.orders.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranotix.malls.features.calnedex.presentation.order.orderslist.OrdersListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OrdersRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final OrdersListFragment fragment;

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        OrdersListFragment ordersListFragment = this.fragment;
        int defaultValue = OrdersListFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(ordersListFragment, "this$0");
        // Only the adapter is told to refresh; this listener does not touch the refresh indicator
        // itself.
        ordersListFragment.pagingAdapter.refresh();
    }

    public OrdersRefreshListener(OrdersListFragment ordersListFragment) {
        fragment = ordersListFragment;
    }
}
