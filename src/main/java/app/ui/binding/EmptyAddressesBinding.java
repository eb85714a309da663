/*
 * Wires the two buttons of an empty address list screen to a shipping address view model. Nothing
 * in the layout shows view model data, so the only bound work is attaching two click listeners on
 * a full invalidation (bit 0x2). Setting the view model only records it and sets bit 0x1. Each
 * listener calls back into onPositionClick with its own id, and the view model is read at click
 * time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafTextButton;

import app.melrobex.address.select.ShippingAddressListViewModel;
import app.ui.listeners2.PositionClickListener;

public class EmptyAddressesBinding extends BookingFooterBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final SparseIntArray VIEW_IDS;
    @Nullable
    public final View.OnClickListener onAddClickListener;
    @Nullable
    public final View.OnClickListener onBackClickListener;
    public long dirtyFlags = -1L;

    static {
        // Maps views with no bound values to slots 3 to 8; slots 0 to 2 are the views whose tags
        // the constructor clears.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.guidelineStart, 3);
        VIEW_IDS.put(R.id.guidelineEnd, 4);
        VIEW_IDS.put(R.id.textSubTitle, 5);
        VIEW_IDS.put(R.id.imageEmptyAddresses, 6);
        VIEW_IDS.put(R.id.textMessage, 7);
        VIEW_IDS.put(R.id.layoutAddAddress, 8);
    }

    public EmptyAddressesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    private EmptyAddressesBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0, (MafPrimaryButton) bindings[2], (MafTextButton) bindings[1], (Guideline) bindings[4], (Guideline) bindings[3], (ImageView) bindings[6], (LinearLayout) bindings[8], (ConstraintLayout) bindings[0], (MaterialTextView) bindings[7], (MaterialTextView) bindings[5]);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.onAddClickListener = new PositionClickListener(this, 2);
        this.onBackClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only bit that executeBindings tests.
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
        if (172 == variableId) {
            setViewModel((ShippingAddressListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ShippingAddressListViewModel viewModel) {
        // Only the reference is needed, since the listeners look up mViewModel when clicked; the
        // 0x1 bit leads to no view work.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can affect the views.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full invalidation passes this test; 0x1 from setViewModel alone does nothing
        // here.
        if ((dirtyFlags & 0x2L) != 0) {

            this.confirmButton.setOnClickListener(this.onAddClickListener);
            this.cancelButton.setOnClickListener(this.onBackClickListener);
        }
    }
    @Override
    public final void onPositionClick(int item, View view) {
        // Both ids lead to openAddAddress, and a null view model turns either click into a no-op.
        switch(item) {
            case 1: {
                ShippingAddressListViewModel viewModel = mViewModel;

                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openAddAddress();
                }
                break;
            }
            case 2: {
                ShippingAddressListViewModel viewModel = mViewModel;

                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openAddAddress();
                }
                break;
            }
        }
    }
}
