/*
 * Turns a tap on a store row of the order summary into a navigation event. The event goes to the
 * adapter's view model, so the screen watching navigationEvents can open that store's product
 * list.
 */
package app.checkout.summary.store;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.dranotix.malls.features.calnedex.data.model.local.OrderSummaryStore;

import app.checkout.summary.StoreNavigation;

import kotlin.jvm.internal.Intrinsics;

public final class StoreSelectClickListener implements View.OnClickListener {

    public final OrderSummaryAdapter owner;
    public final OrderSummaryStore store;

    public StoreSelectClickListener(OrderSummaryAdapter orderSummaryAdapter, OrderSummaryStore store) {
        this.owner = orderSummaryAdapter;
        this.store = store;
    }

    @Override
    public final void onClick(View view) {
        OrderSummaryAdapter owner = this.owner;
        OrderSummaryStore store = this.store;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // postValue hands the value over to the main thread, so posting is allowed from any
        // thread. When several posts come before delivery, only the last one reaches observers.
        MutableLiveData mutableLiveData = owner.getViewModel().navigationEvents;
        String storeName = null;
        // With a null store, both the name and the id stay null. A NavigateToStoreProducts event
        // is still posted, with nulls for both fields.
        if( store != null ) {
            storeName = store.getStoreName();
        }
        Long id = store != null ? store.getStoreId() : null;
        // The name comes first and the id second, matching the event constructor's order.
        mutableLiveData.postValue(new StoreNavigation.NavigateToStoreProducts(storeName, id));
    }
}
