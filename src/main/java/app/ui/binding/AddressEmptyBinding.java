/*
 * Binds an empty-addresses layout to a ShippingAddressHeadersViewModel and wires its two buttons
 * to the add-address action. The constructor maps the views through sViewsWithIds and clears the
 * tags on the bound views. It then creates two PositionClickListener callbacks and calls
 * invalidateAll, so the first executeBindings attaches those callbacks. Clicks come back through
 * onPositionClick with the id each listener was created with. setProduct only stores the model
 * that those clicks read, and every dirty-flag access is synchronized on this instance.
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
import androidx.databinding.ViewDataBinding;

import app.address.viewmodel.ShippingAddressHeadersViewModel;
import app.ui.listeners2.PositionClickListener;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafTextButton;

public class AddressEmptyBinding extends ProductActionsBinding implements PositionClickListener.ClickCallback {

    /**
     * Maps layout ids to slots 3 to 8 of the array that mapBindings fills; slots 0 to 2 (root,
     * removeButton, addButton) are not listed here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Source id 1, set on removeButton; mCallback2 carries id 2 and is set on addButton.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    /**
     * Bit 0x1 marks a new product and 0x2 a full bind; the start value of -1 counts as pending
     * until invalidateAll overwrites it.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 3);
        sViewsWithIds.put(R.id.guidelineEnd, 4);
        sViewsWithIds.put(R.id.textSubTitle, 5);
        sViewsWithIds.put(R.id.imageEmptyAddresses, 6);
        sViewsWithIds.put(R.id.textMessage, 7);
        sViewsWithIds.put(R.id.layoutAddAddress, 8);
    }

    public AddressEmptyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, one past the highest index used (8).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private AddressEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MafPrimaryButton) bindings[2]
                , (MafTextButton) bindings[1]
                , (Guideline) bindings[4]
                , (Guideline) bindings[3]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[8]
                , (ConstraintLayout) bindings[0]
                , (MaterialTextView) bindings[7]
                , (MaterialTextView) bindings[5]
        );
        this.addButton.setTag(null);
        this.removeButton.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // invalidate target to get bindings executed
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any earlier bits, including the -1 start value, are
            // replaced by 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a flag raised during this pass for the
            // next pass instead of dropping it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the full-bind bit attaches the listeners. A new product alone changes no view
        // because the listeners read mProduct at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.addButton.setOnClickListener(mCallback2);
            this.removeButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // product != null
        boolean productJavaLangObjectNull = false;
        // product
        ShippingAddressHeadersViewModel product = mProduct;



        productJavaLangObjectNull = (product) != (null);
        if (productJavaLangObjectNull) {
            // Both ids call openAddAddress, so either button leads to the same action; any other
            // id does nothing.
            switch(sourceId) {
                case 1: {

                    product.openAddAddress();
                    break;
                }
                case 2: {

                    product.openAddAddress();
                    break;
                }
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 172 is accepted; returning false for any other id tells the caller the variable
        // was not applied.
        if (172 == variableId) {
            setProduct((ShippingAddressHeadersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable ShippingAddressHeadersViewModel Product) {
        this.mProduct = Product;
        synchronized(this) {
            // ORs the bit in, so an unapplied full-bind bit survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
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
        // Nothing is registered as observed, so a field change never requests a rebind.
        return false;
    }
    /**
     * flag mapping
     *   flag 0 (0x1L): product
     *   flag 1 (0x2L): null
     * flag mapping end*/
}
