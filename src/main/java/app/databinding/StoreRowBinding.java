/*
 * Shared base that makes ViewDataBinding a plain view holder for the store detail rows: no
 * bindings ever run or are pending, and no variable is accepted.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
X
 * variables, so each binding only holds the views its row sets.
 */
public abstract class StoreRowBinding extends ViewDataBinding {

    protected StoreRowBinding(@NonNull View root) {
        // Null binding component and zero observable local fields, since nothing here is tracked.
        super((Object) null, root, 0);
    }

    @Override
    protected void executeBindings() {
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
        // Returning false reports every variable id as unknown to these layouts.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
