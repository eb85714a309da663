/*
 * Binds a string title into the text view of a toolbar layout whose root is the Toolbar itself.
 * setTitle stores the value in the superclass field, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings clears the bits and rewrites the title text when
 * either bit is present.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ToolbarTitleBinding extends TitleToolbarBindingBase {

    public long mDirtyFlags = -1;

    public ToolbarTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table: both slots, the Toolbar root at 0 and the text view at 1, come from binding
        // tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ToolbarTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (Toolbar) bindings[0]
        );
        // Both views were found through their binding tags, which are cleared once read.
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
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
        // 161 is the same id that setTitle announces through notifyPropertyChanged; other ids
        // return false.
        if (161 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(161);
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
            // Snapshot and clear under the lock before reading the title, so a setTitle call
            // during the pass re-marks its bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Title = title;

        // Example: a setTitle call gives 0x1 and the constructor's first pass gives 0x2; either
        // one matches 0x3, and a null title is passed to setText unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, Title);
        }
    }
}
