/*
 * Binds one category item by writing a category object, set through setCategory or setVariable,
 * into an icon image and a text label. Setting the category or invalidating raises a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and, when
 * either bit is set, pushes the name, the banner and a placeholder drawable into the views.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

import app.util.MiscHelpersKt;

public class CategoryItemBinding4 extends CategoryItemBinding3 {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CategoryItemBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three binding slots: index 0 is the root layout, 1 the icon and 2 the label, with no
        // included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private CategoryItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and 0x1 marks a new category; the 0x3 mask in
                // executeBindings covers both.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 20 is accepted; any other id changes nothing and returns false.
        if (20 == variableId) {
            setCategory((com.dranotix.calnedex.sdk.data.model.filter.Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable com.dranotix.calnedex.sdk.data.model.filter.Category Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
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
            // Flags are read and zeroed under the lock the setter uses, so a category set during
            // binding raises a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dranotix.calnedex.sdk.data.model.filter.Category category = mCategory;
        java.lang.String categoryName = null;
        java.lang.String categoryApp_banner = null;
        Drawable drawableR_drawable_ic_placeholderIconGetContext = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null category leaves name and banner null, so the label is cleared and a null
                // banner is passed on.
                if (category != null) {
                    // read category.name
                    categoryName = category.getName();
                    // read category.app_banner
                    categoryApp_banner = category.getApp_banner();
                }


                // read AppCompatResources.getDrawable(icon.getContext(),R.drawable.ic_placeholder)
                drawableR_drawable_ic_placeholderIconGetContext = androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), R.drawable.ic_placeholder);
        }

        // A new category or a full refresh rewrites icon and label together.
        if ((dirtyFlags & 0x3L) != 0) {
            MiscHelpersKt.setDrawableWithFallback(this.icon, R.drawable.ic_placeholder, this.icon, categoryApp_banner, drawableR_drawable_ic_placeholderIconGetContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, categoryName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
