/*
 * Holds the three views of the tertiary button layout so callers can reach them without
 * findViewById. The public constructor lets mapBindings walk the root once and fill a three-slot
 * array, and the private constructor casts each slot to its view type. It has no variables, so
 * every binding callback does nothing and no binding is ever pending.
 */
package com.dranotix.malls.commons.ui_components.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout_teritary_button (MafTertiaryButton): its icon button, title and root. No variables: every
 * view is found by id.
 */
public class LayoutTeritaryButtonBinding extends ViewDataBinding {

    /**
     * Slot 0 is the root itself; these ids take slots 1 and 2, which the private constructor reads
     * back by the same indexes.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.buttonIconOnly, 1);
        sViewsWithIds.put(R.id.textTertiaryTitle, 2);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialButton iconButton;
    @NonNull
    public final TextView titleText;

    public LayoutTeritaryButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutTeritaryButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.iconButton = (MaterialButton) bindings[1];
        this.titleText = (TextView) bindings[2];
        // The root's layout tag is cleared once mapBindings has used it, and setRootTag then
        // attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
