/*
 * Declares the nullable order-confirmation value the confirmation layout reads, with an abstract
 * setter that the implementation uses to store it and schedule a rebind.
 */
package com.landerel.maf.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.data.store.OrderConfirmation2;

/**
 * Base binding for fragment_trends_store_product_order_confirmation; shows one order confirmation.
 */
public abstract class FragmentTrendsStoreProductOrderConfirmationBinding extends ViewDataBinding {
    /**
     * Stays null until set; the implementation then writes null to every text.
     */
    @Bindable
    public OrderConfirmation2 orderConfirmation;

    public FragmentTrendsStoreProductOrderConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setOrderConfirmation(@Nullable OrderConfirmation2 orderConfirmation);
}
