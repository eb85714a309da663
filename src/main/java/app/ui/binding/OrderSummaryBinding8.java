/*
 * Binds an order summary store to a row of two text views. The store name goes to nameText, and a
 * formatted item count goes to priceText with the count itself highlighted. setOrderSummary stores
 * the value, sets bit 1 and asks for a rebind, while invalidateAll sets bit 2 instead.
 * executeBindings takes and clears the bits under the object lock and writes both views when
 * either bit is set. No observable fields are registered, so the views refresh only through the
 * setter or invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.features.calnedex.data.model.local.OrderSummaryStore;

import app.core.binding.ViewBindingAdaptersKt;

public class OrderSummaryBinding8 extends OrderSummaryItemBinding2 {

    /**
     * Lists views that carry no binding expression. mapBindings finds them by id and puts each in
     * the given slot of the mapped array, so the separator lands in slot 3.
     */
    @Nullable
    public static final SparseIntArray viewIndices = new SparseIntArray();

    static {
        viewIndices.put(R.id.viewSeparator, 3);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 2
     * before any bind runs.
     */
    public long dirtyFlags = -1L;

    public OrderSummaryBinding8(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the two text views at 1 and 2, and the separator at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndices));
    }

    // the views are mapped once and shared by all bindings below
    private OrderSummaryBinding8(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialTextView) bindings[1],
                (MaterialTextView) bindings[2],
                (View) bindings[3]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty = 0;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one store even if setOrderSummary runs meanwhile.
        OrderSummaryStore orderSummary = this.mOrderSummary;
        Long productsNumber = null;
        // Bits 1 and 2 are the only inputs here. A null store leaves the name and the count null,
        // but the format call still runs.
        long dirtyFlags3 = dirty & 3;
        String orderSummaryStoreName = null;
        String databindingCompositeProductsNumberString = null;
        String productsCountText = null;
        if (dirtyFlags3 != 0) {
            if (orderSummary != null) {
                orderSummaryStoreName = orderSummary.getStoreName();
                productsNumber = orderSummary.getProductsNumber();
            }
            if (productsNumber != null) {
                databindingCompositeProductsNumberString = productsNumber.toString();
            }
            // The count string is used twice: inside the formatted text and as the part
            // setHighlightedText marks with colorTextDetails. For example, a store with 3 products
            // gives the count "3".
            productsCountText = String.format(priceText.getResources().getString(R.string.calnedex_orderSummary_details_items_count),
                    databindingCompositeProductsNumberString);
        }
        if ((dirty & 3) != 0) {
            TextViewBindingAdapter.setText(this.nameText, orderSummaryStoreName);
            ViewBindingAdaptersKt.setHighlightedText(this.priceText, productsCountText, databindingCompositeProductsNumberString, R.attr.colorTextDetails);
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
            // Bit 2 alone passes the mask 3 in executeBindings, so a full rebind redraws both
            // views.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observed, so this always reports no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 145 is the generated variable id of the order summary store
        if (145 == variableId) {
            setOrderSummary((OrderSummaryStore) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrderSummary(@Nullable OrderSummaryStore store) {
        // The store is assigned before the bit is set, so the pass that the rebind triggers reads
        // the new value.
        this.mOrderSummary = store;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
}
