/*
 * Binds a layout that consists only of the session-times RecyclerView. It holds no expressions, so
 * a rebind only clears its dirty flags.
 */
package app.stylist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.lambda.StylistViewModel;

public class SessionTimesBindingImpl extends SessionTimesBinding {

    public long mDirtyFlags = 0xffffffffffffffffL;

    public SessionTimesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gets 1 slot and no id map, so slot 0 is the root view itself, which is
        // passed on as the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private SessionTimesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[0]);
        // The tag mapBindings used is cleared. The root is then linked to this binding, and the
        // first pass is queued.
        this.sessionTimesList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass; once they are zero, hasPendingBindings returns
        // false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit ever set, and any nonzero value simply marks a pending pass.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 172 returns true, so callers treat it as handled. Every other id returns false.
        if (172 == variableId) {
            // the variable is only type-checked, not stored
            StylistViewModel timesViewModel = (app.ui.lambda.StylistViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTimesViewModel(@Nullable StylistViewModel TimesViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
