/*
 * Shows or hides a divider from one nullable Boolean. setEnabled records it under bit 0x1, and
 * executeBindings, when bit 0x1 or the full-invalidation bit 0x2 is pending, hides the divider for
 * true and shows it otherwise. The store-name and mall-name text views are only located and passed
 * to the BooleanFlagBinding parent; nothing here writes their text.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

public class HiddenStoreBinding extends BooleanFlagBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 2 and 3 come by id; slot 0 is the root and slot 1 the divider, both found by tag,
        // which is why four slots are mapped.
        sViewsWithIds.put(R.id.textStoreName, 2);
        sViewsWithIds.put(R.id.textMallName, 3);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HiddenStoreBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private HiddenStoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone satisfies the 0x3 mask, so the first pass sets the divider even if
                // setEnabled is never called.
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
        // Id 66 is the only accepted variable; any other id returns false, and a non-Boolean value
        // throws ClassCastException at the cast.
        if (66 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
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
        java.lang.Boolean enabled = this.mEnabled;
        int enabledViewGONEViewVISIBLE = 0;
        boolean enabledSafeUnboxEnabled = false;

        // 0x3 covers both the variable bit 0x1 and the full-invalidation bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read safeUnbox(enabled)
                    enabledSafeUnboxEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
                // Bits 0x8 and 0x4 only record the chosen branch in the local copy; no later mask
                // in this method reads them.
                if((dirtyFlags & 0x3L) != 0) {
                    if(enabledSafeUnboxEnabled) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read enabled ? View.GONE : View.VISIBLE
                enabledViewGONEViewVISIBLE = ((enabledSafeUnboxEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null Boolean into false, so setEnabled(null) leaves the divider
            // VISIBLE, while setEnabled(true) makes it GONE.
            this.divider.setVisibility(enabledViewGONEViewVISIBLE);
        }
    }
}
