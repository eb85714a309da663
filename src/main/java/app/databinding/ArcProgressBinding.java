/*
 * Binds a label string onto the text view of an arc progress layout and rebinds it lazily through
 * a dirty-bit mask. The constructor maps the view tree into a three-slot array, hands the arc and
 * the text view to the base class, and calls invalidateAll so a first pass is scheduled.
 * setVariable routes variable ids to the setters, and executeBindings reads and clears the mask
 * and then pushes the label into valueText. Bit 0x2 marks a new label and bit 0x8 marks a full
 * invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;
import com.github.lzyzsd.circleprogress.ArcProgress;

public class ArcProgressBinding extends app.databinding.ArcProgressLabelBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        // The arc view is found by its id rather than by a binding tag, so it lands in slot 2 of
        // the bindings array. Slots 0 and 1 hold the tagged root and text view.
        viewIdMap.put(R.id.progressArc, 2);
    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final android.widget.FrameLayout rootFrame;

    public ArcProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ArcProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ArcProgress) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tags that mapBindings used to locate these views.
        this.rootFrame.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // This assigns the mask instead of ORing into it, so any pending bits collapse
                    // into the single full-refresh bit. executeBindings tests 0xa, which includes
                    // 0x8, so the label is rebound after this call.
                    mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id not matched below returns false, which tells the caller this layout has no such
        // variable.
        if (6 == variableId) {
            setMaxProgress((java.lang.Integer) variable);
        }
        else if (7 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (162 == variableId) {
            setProgress((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMaxProgress(@Nullable java.lang.Integer MaxProgress) {
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.label = Label;
        synchronized(this) {
            // The bit is set before the rebind is requested so that the pending pass sees it. It
            // is guarded by the same lock that executeBindings uses to read and clear the mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setProgress(@Nullable java.lang.Integer Progress) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is snapshotted and cleared under the lock, so a change that arrives during
            // the pass sets fresh bits and is picked up by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = this.label;

        // 0xa is 0x2 | 0x8, so this test is true after setLabel or invalidateAll. Example:
        // setLabel("75%") leaves the mask at 0x2, and 0x2 & 0xa = 0x2, so the text is set.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, label);
        }
    }
}
