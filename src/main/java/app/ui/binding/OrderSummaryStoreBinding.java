/*
 * Shows a store's collection summary from one OrderSummaryStore value. setSummary stores it and
 * sets bit 0x1, and executeBindings, when bit 0x1 or the full-invalidation bit 0x2 is pending,
 * writes the mall name into subtotalText and a formatted store-name line into totalText. Both
 * texts depend on the same value, so a single mask gates the reads and the writes.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.data.model.local.OrderSummaryStore;

public class OrderSummaryStoreBinding extends OrderSummaryBinding5 {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the separator is found by id, in slot 3; slots 1 and 2 are the two text views,
        // located by tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.viewSeparator, 3);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OrderSummaryStoreBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private OrderSummaryStoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Removes the layout tags by which these text views were located, now that each one is
        // held in a field.
        this.subtotalText.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass fills both texts even if setSummary is never called.
        invalidateAll();
    }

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
        // Id 145 is the only accepted variable; any other id returns false, and a value of another
        // type throws ClassCastException at the cast.
        if (145 == variableId) {
            setSummary((OrderSummaryStore) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSummary(@Nullable OrderSummaryStore Summary) {
        this.summary = Summary;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses to snapshot and clear the
            // flags, so a summary set during a pass triggers another one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String summaryMallName = null;
        java.lang.String summaryStoreName = null;
        com.dranotix.malls.features.calnedex.data.model.local.OrderSummaryStore summary = this.summary;
        java.lang.String totalTextResourcesGetStringRStringCalnedexOrderSummaryStoreCollectionStoreStoreName1TotalTextResourcesGetStringRStringCalnedexOrderSummaryStoreCollectionStoreStoreName = null;

        // The format string is read from totalText's own resources, and String.format applies the
        // default locale to it.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null summary both names stay null, so subtotalText gets null text and the
                // format call below still runs, with a null store name as its argument.
                if (summary != null) {
                    // read summary.mallName
                    summaryMallName = summary.getMallName();
                    // read summary.storeName
                    summaryStoreName = summary.getStoreName();
                }


                // read String.format(totalText.getResources().getString(R.string.calnedex_orderSummary_collection_store_name), storeName)
                totalTextResourcesGetStringRStringCalnedexOrderSummaryStoreCollectionStoreStoreName1TotalTextResourcesGetStringRStringCalnedexOrderSummaryStoreCollectionStoreStoreName = java.lang.String.format(totalText.getResources().getString(R.string.calnedex_orderSummary_collection_store_name), summaryStoreName);
        }
        // Views are written only after the formatted string exists, so both texts change in the
        // same pass.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtotalText, summaryMallName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, totalTextResourcesGetStringRStringCalnedexOrderSummaryStoreCollectionStoreStoreName1TotalTextResourcesGetStringRStringCalnedexOrderSummaryStoreCollectionStoreStoreName);
        }
    }
}
