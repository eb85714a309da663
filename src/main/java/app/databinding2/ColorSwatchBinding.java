/*
 * Binds a layout holding three image views and a text view, found by id, to the view fields of its
 * superclass. It declares no bindable variables. The constructor maps the views and schedules one
 * pass, and executeBindings only clears the dirty flag. After that pass, hasPendingBindings
 * reports false until invalidateAll runs again.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;

public class ColorSwatchBinding extends com.dranotix.malls.commons.ui_components.databinding.LayoutProductColorViewBinding {

    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to 0x1;
     * any nonzero value means a rebind is pending.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mFirstColorImageView, 1);
        sViewsWithIds.put(R.id.mSecondColorImageView, 2);
        sViewsWithIds.put(R.id.mThirdColorImageView, 3);
        sViewsWithIds.put(R.id.mColorCountTextView, 4);
    }

    public ColorSwatchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ColorSwatchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[3],
                (MaterialTextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings consumed, then setRootTag attaches this binding
        // to the root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used here; setting it under the lock and then calling requestRebind
            // schedules one later executeBindings pass.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so every id is reported as accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
