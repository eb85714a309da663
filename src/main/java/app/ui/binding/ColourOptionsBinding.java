/*
 * Holds view references for a colour-options layout with a title, a value text and a recycler. It
 * has no variables and observes no fields. Its only state is one full-rebind bit that
 * executeBindings clears without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;

public class ColourOptionsBinding extends EmptyListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewIdMap;
    public long dirtyFlags;

    public ColourOptionsBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings returns 4 views: the root at 0, and the two texts and the recycler at 1 to 3
        // through sViewIdMap.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, ColourOptionsBinding.sIncludes, ColourOptionsBinding.sViewIdMap));
    }

    private ColourOptionsBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        // 0 local observable fields, matching onFieldChange, which always returns false.
        super(dataBindingComponent, view, 0,
                (RecyclerView)bindings[3],
                (ConstraintLayout)bindings[0],
                (MaterialTextView)bindings[1],
                (MaterialTextView)bindings[2]);
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound; only the pending state is cleared
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses, so hasPendingBindings is true only between
            // invalidateAll and the next executeBindings.
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id but stores nothing, because the layout declares no variables
        // here.
        return true;
    }

    static {

        (sViewIdMap = new SparseIntArray()).put(R.id.textColourTitle, 1);
        ColourOptionsBinding.sViewIdMap.put(R.id.textColourValue, 2);
        ColourOptionsBinding.sViewIdMap.put(R.id.recyclerColourOptions, 3);
    }

}
