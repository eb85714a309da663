/*
 * Binds one filter child row: the Children object set through setChildren supplies the name shown
 * in labelText and the banner URL loaded into iconView. The row has no observable sources, so it
 * is rebound only when setChildren or invalidateAll sets a dirty bit and requests a pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.core.binding.ViewBindingAdaptersKt;
import com.dranotix.calnedex.sdk.data.model.filter.Children;

public class ChildrenItemBinding extends FilterChildrenBinding {

    public long mDirtyFlags = -1L;

    public ChildrenItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No includes and no id map are passed, so all three views are found through their binding
        // tags, taking slots 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ChildrenItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.iconView.setTag(null);
        this.rowLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String childrenName = null;
        java.lang.String childrenAppBanner = null;
        // localize variables for thread safety
        // children
        Children children = mChildren;

        // 0x3 covers a new children value (0x1) and a full invalidate (0x2); a null children
        // leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (children != null) {
                // read children.name
                childrenName = children.getName();
                // read children.appBanner
                childrenAppBanner = children.getAppBanner();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The views are written even when children is null, so a rebound row drops the
            // previous name instead of keeping it.
            ViewBindingAdaptersKt.setImageUrl(this.iconView, childrenAppBanner, null, null);
            TextViewBindingAdapter.setText(this.labelText, childrenName);
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 23: binding id of the children variable
        if (23 == variableId) {
            setChildren((Children) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChildren(@Nullable Children Children) {
        // Stores the value, marks bit 0x1 and announces property 23 before scheduling the pass.
        this.mChildren = Children;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 mask, so the first pass after construction writes
                // both views from a null children.
                mDirtyFlags = 0x2L;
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
    /* flag mapping
        flag 0 (0x1L): children
        flag 1 (0x2L): null
    flag mapping end*/
}
