/*
 * Writes one order confirmation into the confirmation screen's four texts. setOrderConfirmation
 * and invalidateAll set the single dirty flag and request a rebind. executeBindings clears the
 * flag and fills title, order number, store name and phone, each null when no confirmation is set.
 * The texts are looked up by id on every bind instead of being held in fields.
 */
package com.landerel.maf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belongi.citycenter.R;

import app.data.store.OrderConfirmation2;

/**
 * Binding of fragment_trends_store_product_order_confirmation: the reserved product, the
 * reservation number and the store's name and phone number.
 */
public class FragmentTrendsStoreProductOrderConfirmationBindingImpl extends FragmentTrendsStoreProductOrderConfirmationBinding {

    private long mDirtyFlags = -1L;

    public FragmentTrendsStoreProductOrderConfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No view array or local fields are needed, since the views are found at bind time.
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOrderConfirmation(@Nullable OrderConfirmation2 orderConfirmation) {
        this.orderConfirmation = orderConfirmation;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Read once so all four texts come from the same object.
        OrderConfirmation2 order = orderConfirmation;
        // Each id must resolve under this root to a TextView, or the lookup or the cast throws.
        View root = getRoot();
        ((TextView) root.findViewById(R.id.textProductTitle)).setText(order == null ? null : order.getProductTitle());
        ((TextView) root.findViewById(R.id.textOrderNumber)).setText(order == null ? null : order.getOrderNumber());
        ((TextView) root.findViewById(R.id.textStoreName)).setText(order == null ? null : order.getStoreName());
        ((TextView) root.findViewById(R.id.storePhoneNumber)).setText(order == null ? null : order.getStorePhoneNumber());
    }
}
