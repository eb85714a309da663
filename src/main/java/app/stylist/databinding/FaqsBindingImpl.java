/*
 * Binds the FAQ screen layout. The public constructor lets ViewDataBinding.mapBindings collect the
 * root and four id-mapped views into a five-slot array. The private constructor passes the
 * guidelines, the title text and the FAQ list on to StylistGridBinding. No expression in this
 * layout reads a variable, so a rebind pass only clears the dirty flags. The view model can be
 * handed in through setVariable but is never stored.
 */
package app.stylist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.lambda.StylistViewModel;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;

public class FaqsBindingImpl extends StylistGridBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The all-bits start value is replaced by invalidateAll in the constructor, so the first
     * hasPendingBindings call sees 2.
     */
    public long dirtyFlags = -1;

    static {
        // Slots 1 to 4 are views found by id and slot 0 is the root, so the array size 5 passed to
        // mapBindings covers the highest slot.
        viewIdMap.put(R.id.guidelineStart, 1);
        viewIdMap.put(R.id.guidelineEnd, 2);
        viewIdMap.put(R.id.textTitle, 3);
        viewIdMap.put(R.id.recyclerFaqs, 4);
    }

    /**
     * @noinspection UnnecessaryThis
     */
    public FaqsBindingImpl(@Nullable DataBindingComponent flag,
            @NonNull View intfContainer) {
        this(
                flag,
                intfContainer,
                ViewDataBinding.mapBindings(flag, intfContainer, 5, null, viewIdMap)
        );
    }

    // the layout's views are resolved first so they can be handed to the base binding
    private FaqsBindingImpl(DataBindingComponent flag,
            View intfContainer,
            Object[] bindings) {
        super(
                flag,
                intfContainer,
                0,
                (Guideline) bindings[2],
                (Guideline) bindings[1],
                (RecyclerView) bindings[4],
                (MaterialTextView) bindings[3]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(intfContainer);
        invalidateAll();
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
            // Bit 2 is the only flag this binding uses, and executeBindings resets it to 0.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // 172 is the view model's variable id. Returning true tells the caller the variable
        // belongs to this layout even though the value is dropped.
        if (172 == variableId) {
            // the view model is accepted but not bound in this layout
            StylistViewModel viewModel = (StylistViewModel) value;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StylistViewModel Model) {
    }

/**
 * @noinspection UnnecessaryThis
 */

    @Override
    public void executeBindings() {
        // Clearing the flags under the lock marks the pass as done. With nothing to bind,
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
