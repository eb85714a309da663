/*
 * Binds a fixed order-status layout made of step layouts, connecting lines and message texts. It
 * accepts an OrderDetailsViewModel variable that it never reads. The constructor maps 17 views,
 * clears the tag on layoutClosed and calls invalidateAll. executeBindings then only clears the
 * dirty flags, because no view takes a bound value.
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

import app.order.itemdetails.viewmodel.OrderDetailsViewModel;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;

public class OrderStatusBinding4 extends OrderSummaryBinding10 {

    /**
     * Maps layout ids to slots 1 to 16; slot 0 holds the root view.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * -1 means pending until invalidateAll sets the single bit 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orderStatusBarLayout, 1);
        sViewsWithIds.put(R.id.stepOneLayout, 2);
        sViewsWithIds.put(R.id.textStepOne, 3);
        sViewsWithIds.put(R.id.viewStepOneLine, 4);
        sViewsWithIds.put(R.id.textOrderPlaced, 5);
        sViewsWithIds.put(R.id.stepTowLayout, 6);
        sViewsWithIds.put(R.id.viewStepTowStartLine, 7);
        sViewsWithIds.put(R.id.textPlaceOrderStepTow, 8);
        sViewsWithIds.put(R.id.viewStepTowEndLine, 9);
        sViewsWithIds.put(R.id.textProcessingOrder, 10);
        sViewsWithIds.put(R.id.stepThreeLayout, 11);
        sViewsWithIds.put(R.id.viewStepThreeStartLine, 12);
        sViewsWithIds.put(R.id.textStepThree, 13);
        sViewsWithIds.put(R.id.textPlaceOrderStepThree, 14);
        sViewsWithIds.put(R.id.seperatorView, 15);
        sViewsWithIds.put(R.id.textUnavailableOrderMessage, 16);
    }

    public OrderStatusBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots, one past the highest index in the map (16).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private OrderStatusBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (View) bindings[15]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[6]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[14]
                , (TextView) bindings[8]
                , (MaterialTextView) bindings[10]
                , (TextView) bindings[3]
                , (TextView) bindings[13]
                , (TextView) bindings[16]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[4]
                , (View) bindings[12]
                , (View) bindings[9]
                , (View) bindings[7]
        );
        this.layoutClosed.setTag(null);
        setRootTag(root);
        // invalidate target to get bindings executed
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites instead of ORing; 0x2 is the only bit this class ever sets.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on a variable, so a pass only has to clear the pending state, after
            // which hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for id 172 even though the value is discarded; any other id returns false.
        if (172 == variableId) {
            setOrderSummary((OrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderSummary(@Nullable OrderDetailsViewModel OrderSummary) {
        // the layout binds nothing from this variable
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so a field change never asks for a rebind.
        return false;
    }
    /**
     * flag mapping
     *   flag 1 (0x2L): null
     * flag mapping end*/
}
