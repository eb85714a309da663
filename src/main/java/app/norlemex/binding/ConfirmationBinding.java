/*
 * Binds a confirmation layout so that pressing its action button calls showLoading on the current
 * ShoppingBagView2. The public constructor maps six view slots and the private one wires a single
 * click listener. Setters raise bits in mDirtyFlags under a lock, and executeBindings reads and
 * clears them; its only work is attaching that listener, because the view model is read at click
 * time.
 */
package app.norlemex.binding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;

import app.cart.listeners.ItemClickListener;
import app.shoppingbag.ui.ShoppingBagView2;
import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;

public class ConfirmationBinding extends ConfirmationBindingBase implements ItemClickListener.ClickCallback {

    /**
     * Maps the ids of views that carry no binding expression to their slot in the bindings array.
     * Slot 0 is the root and slot 1 the action button, so these entries start at 2.
     */
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 2);
        sViewsWithIds.put(R.id.guidelineEnd, 3);
        sViewsWithIds.put(R.id.textTitle, 4);
        sViewsWithIds.put(R.id.textDescription, 5);
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener mCallback3;

    public ConfirmationBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout by the public constructor
    private ConfirmationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (MafPrimaryButton) bindings[1], (Guideline) bindings[3], (Guideline) bindings[2],
                (MaterialTextView) bindings[5], (MaterialTextView) bindings[4]);
        this.actionButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, so the all-ones starting value becomes just the
                // listener bit and the first executeBindings attaches mCallback3.
                mDirtyFlags = 0x2l;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 83 is accepted; any other id returns false so the caller can tell the variable
        // was not handled here.
        if (83 == variableId) {
            setViewModel((ShoppingBagView2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable ShoppingBagView2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 has no matching branch in executeBindings. The new model takes effect
            // because onItemClick reads mViewModel on each click.
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a flag raised while views are being updated starts
        // a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2l) != 0) {

            this.actionButton.setOnClickListener(mCallback3);
        }
    }
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        ShoppingBagView2 viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, the click does nothing. sourceId is not checked because
        // mCallback3 is the only listener.
        if (viewModelJavaLangObjectNull) {


            viewModel.showLoading();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1l): viewModel
        flag 1 (0x2l): null
    flag mapping end*/
}
