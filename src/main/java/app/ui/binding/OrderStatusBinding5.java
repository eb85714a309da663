/*
 * Holds the views of a three-step order status bar and binds no data. mapBindings collects 15
 * views, the root in slot 0 and fourteen placed by sViewsWithIds, and passes them to the
 * superclass in the order its constructor takes them. A cartSummary value is accepted through
 * setVariable only as a type check, setCartSummary ignores its argument, and executeBindings just
 * clears the dirty flag.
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

public class OrderStatusBinding5 extends CartSummaryBinding {

    /**
     * Slots 1 to 14 for the step layouts, step texts and connector lines, none of which carries a
     * binding expression.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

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
    }
    /**
     * Starts with every bit set until invalidateAll sets it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public OrderStatusBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private OrderStatusBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 0 is the root layout and is passed as the second argument; the others follow the
        // superclass's parameter order, not the slot order.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[6], (MaterialTextView) bindings[5], (MaterialTextView) bindings[14], (TextView) bindings[8], (MaterialTextView) bindings[10], (TextView) bindings[3], (TextView) bindings[13], (View) bindings[4], (View) bindings[12], (View) bindings[9], (View) bindings[7]);
        this.layoutProcessing.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 keeps hasPendingBindings true until the first executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The cast throws ClassCastException for a value that is not an OrderDetailsViewModel,
        // even though the value is then dropped.
        if (172 == variableId) {
            // the value is only type-checked, this layout does not bind it
            OrderDetailsViewModel cartSummary = (OrderDetailsViewModel) variable;
        } else {
            // Any other id reports that this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCartSummary(@Nullable OrderDetailsViewModel cartSummary) {}

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
