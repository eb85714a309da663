/*
 * Binds a login prompt layout that has no data variables. It locates the root layout, two
 * guidelines, a button and a divider, and passes the last four up to the superclass. A single
 * dirty bit lets the data-binding framework run one pending pass after construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LoginPromptBinding extends AbstractChatBottomBinding {

    /**
     * Maps each view id to its slot in the array built by mapBindings; slots 1 to 4 are filled by
     * id, and slot 0 holds the root layout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belongi.citycenter.R.id.guidelineStart, 1);
        sViewsWithIds.put(com.belongi.citycenter.R.id.guidelineEnd, 2);
        sViewsWithIds.put(com.belongi.citycenter.R.id.buttonSignUpOrLogin, 3);
        sViewsWithIds.put(com.belongi.citycenter.R.id.viewDivider, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;
    /**
     * mapBindings scans root into a 5-slot array, so every index the private constructor casts
     * must stay below 5.
     */
    public LoginPromptBinding(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        this(
            bindingComponent,
            root,
            mapBindings(
                bindingComponent,
                root,
                5,
                null,
                sViewsWithIds
            )
        );
    }
    private LoginPromptBinding(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root,
        @NonNull Object[] bindings
    ) {
        super(
            bindingComponent,
            root,
            0,
            (com.google.android.material.button.MaterialButton) bindings[3],
            (androidx.constraintlayout.widget.Guideline) bindings[2],
            (androidx.constraintlayout.widget.Guideline) bindings[1],
            (android.view.View) bindings[4]
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root layout; setRootTag then links this
        // binding to root, and invalidateAll queues the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        // No variables exist, so a pass only resets the flags to 0, which is what lets
        // hasPendingBindings turn false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any variableId without storing the value, since this layout declares no
     * variables to set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
