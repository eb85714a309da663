/*
 * Holds the views of an order status layout, with three step sections, a separator and two payment
 * messages, and binds no data to them. setSummary ignores its argument, and executeBindings only
 * clears the dirty bits. Its work is mapping the layout's views into the typed fields of its
 * superclass. After the first binding pass, hasPendingBindings returns false.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

import app.order.itemdetails.viewmodel.OrderDetailsViewModel;

public class OrderStatusBinding extends ProductSummaryBinding {

    /**
     * Assigns slots 1 to 17 of the 18-slot bindings array. Slot 0, the root, is found through its
     * layout tag and is the only view whose tag is cleared.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(R.id.viewSeparator, 15);
        sViewsWithIds.put(R.id.textPaymentOrderMessage, 16);
        sViewsWithIds.put(R.id.textPaymentUnSuccefullOrderMessage, 17);
    }

    public OrderStatusBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    /**
     * The superclass takes the views in its own parameter order, not in slot order, so each cast
     * must match its parameter. Swapping two slots of the same type would still compile but would
     * wire the wrong view into a field.
     */
    private OrderStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[7]
            );
        this.layoutRejected.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the full-invalidation bit 0x2 so a first pass runs, although that pass has nothing to
     * update.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The view model id is accepted and returns true even though setSummary stores nothing, so
        // callers see the variable as set.
        if (172 == variableId) {
            setSummary((OrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // the view model is not used by any binding expression of this layout
    @Override
    public void setSummary(@Nullable OrderDetailsViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The bits are cleared without being read because no view depends on them. After this,
     * hasPendingBindings stays false until invalidateAll runs again, since setSummary sets no bit.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
