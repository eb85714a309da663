/*
 * Holds the views of an order progress bar, found through VIEW_IDS: three step layouts with their
 * texts and connecting lines. It binds no data. The summary variable is accepted but not stored,
 * and executeBindings only clears the dirty mask, so a pass changes nothing on screen.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;

import app.order.itemdetails.viewmodel.OrderDetailsViewModel;

public class OrderStatusBinding2 extends OrderSummaryBinding2 {
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Maps each listed view id to a slot in the bindings array. Slots 1 to 14 come from here,
        // and slot 0 is left to mapBindings.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.orderStatusBarLayout, 1);
        VIEW_IDS.put(R.id.stepOneLayout, 2);
        VIEW_IDS.put(R.id.textStepOne, 3);
        VIEW_IDS.put(R.id.viewStepOneLine, 4);
        VIEW_IDS.put(R.id.textOrderPlaced, 5);
        VIEW_IDS.put(R.id.stepTowLayout, 6);
        VIEW_IDS.put(R.id.viewStepTowStartLine, 7);
        VIEW_IDS.put(R.id.textPlaceOrderStepTow, 8);
        VIEW_IDS.put(R.id.viewStepTowEndLine, 9);
        VIEW_IDS.put(R.id.textProcessingOrder, 10);
        VIEW_IDS.put(R.id.stepThreeLayout, 11);
        VIEW_IDS.put(R.id.viewStepThreeStartLine, 12);
        VIEW_IDS.put(R.id.textStepThree, 13);
        VIEW_IDS.put(R.id.textPlaceOrderStepThree, 14);
    }

    public long dirtyFlags = -1L;

    public OrderStatusBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Fifteen slots: slot 0 plus the fourteen ids in VIEW_IDS.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 15, null, VIEW_IDS));
    }

    // Takes the views mapped once by the public constructor
    private OrderStatusBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView, Object[] bindings) {
        // The views go to the superclass in its own parameter order, so the slot indices are not
        // ascending. Each cast must match the type of the view registered at that id.
        super(bindingComponent, rootView, 0
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[6]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[14]
                , (TextView) bindings[8]
                , (MaterialTextView) bindings[10]
                , (TextView) bindings[3]
                , (TextView) bindings[13]
                , (View) bindings[4]
                , (View) bindings[12]
                , (View) bindings[9]
                , (View) bindings[7]
        );
        layoutProgress.setTag(null);
        setRootTag(rootView);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With no variables to push, a pass only clears the mask, which turns hasPendingBindings
        // false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until the next pass.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * The body is empty, so the view model passed in is neither kept nor bound to any view.
     */
    @Override
    public void setSummary(@Nullable OrderDetailsViewModel option) {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Id 172 goes to setSummary and is reported as set, although setSummary stores nothing.
        if (172 == variableId) {
            setSummary((OrderDetailsViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched.
        return false;
    }
}
