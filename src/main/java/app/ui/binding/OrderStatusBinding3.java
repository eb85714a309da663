/*
 * Holds the sixteen views of a layout laid out as steps with connecting lines and a message text,
 * and binds no data to them. The view model variable is accepted but neither stored nor read.
 * executeBindings only clears the dirty bits, so after one pass the binding reports no pending
 * work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;

import app.order.itemdetails.viewmodel.OrderDetailsViewModel;

public class OrderStatusBinding3 extends LoadingStateBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1L;

    static {
        // Fills slots 1 to 15 by resource id; slot 0 is the only slot not listed here.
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
        VIEW_IDS.put(R.id.textUnavailableOrderMessage, 15);
    }

    public OrderStatusBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, VIEW_IDS));
    }

    private OrderStatusBinding3(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[6], (MaterialTextView) bindings[5], (MaterialTextView) bindings[14], (TextView) bindings[8], (MaterialTextView) bindings[10], (TextView) bindings[3], (TextView) bindings[13], (TextView) bindings[15], (ConstraintLayout) bindings[0], (View) bindings[4], (View) bindings[12], (View) bindings[9], (View) bindings[7]);
        this.layoutCancelled.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This bit only keeps hasPendingBindings true until the next executeBindings pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returning true tells the caller the id is known even though the value is dropped; a
        // value of another type throws ClassCastException at the cast.
        if (172 == variableId) {
            // nothing in this layout is bound to the view model; the value is only type-checked
            OrderDetailsViewModel orderViewModel = (OrderDetailsViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderViewModel(@Nullable OrderDetailsViewModel orderViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bits without reading them is enough because no view depends on them;
            // hasPendingBindings then returns false until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
}
