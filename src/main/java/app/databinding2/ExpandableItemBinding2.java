/*
 * Binds a layout with a title, an expand button, a description and a divider, found by id, to the
 * view fields of its superclass. With no bindable variables, the constructor's invalidateAll
 * triggers a single pass whose only effect is clearing the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;

public class ExpandableItemBinding2 extends ImageButtonTextBindingBase {
    
    public long mDirtyFlags = -1;

    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers decide the constructor's casts: slot 2 must hold an ImageButton,
        // slots 1 and 3 MaterialTextViews, and slot 4 any View.
        sViewsWithIds.put(R.id.textTitle, 1);
        sViewsWithIds.put(R.id.buttonExpand, 2);
        sViewsWithIds.put(R.id.textDescription, 3);
        sViewsWithIds.put(R.id.viewDivider, 4);
    }

    public ExpandableItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ExpandableItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in id order: 2, 3, 1, then 4.
        super(bindingComponent, root, 0,
                (ImageButton) bindings[2],
                (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[1],
                (View) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; any nonzero value keeps
                // hasPendingBindings true.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
