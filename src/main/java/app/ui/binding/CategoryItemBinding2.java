/*
 * Binds one Category to a row with an icon and a label. setCategory, or setVariable, stores the
 * category and sets a dirty bit. requestRebind then schedules a pass, and executeBindings reads
 * the name and banner value after taking the bits. The dirtyFlags mask is shared between the
 * setters and executeBindings under the object's lock, so a change made during a pass waits for
 * the next pass instead of being lost.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;
import com.dranotix.calnedex.sdk.data.model.filter.Category;

import app.util.MiscHelpersKt;

public class CategoryItemBinding2 extends CategoryItemBinding {
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Bit 1 marks a new category and bit 2 a full invalidation. The constructor's invalidateAll
     * replaces this starting value with 2.
     */
    public long dirtyFlags = -1L;

    public CategoryItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        // mapBindings fills three slots: the root layout at 0, the icon at 1 and the label at 2.
        // The private constructor casts them in that order.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, null, null));
    }

    // Takes the views mapped once by the public constructor
    private CategoryItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        iconView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        labelText.setTag(null);
        setRootTag(rootView);
        // Forces a first pass, so the views are filled even if setCategory is never called.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the mask under the lock lets setters run from other threads. Any
            // bit they set after this point triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String categoryName = null;
        Category category = this.category;
        String categoryApp_banner = null;

        // Either bit is enough. After invalidateAll the mask is 2, and 2 & 3 = 2, so the views are
        // rebound even with no category, which leaves the name and banner null.
        if ((dirtyFlags & 3) != 0) {
            if (category != null) {
                categoryName = category.getName();
                categoryApp_banner = category.getApp_banner();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            AppCompatImageView imageView = iconView;
            // The placeholder drawable is handed to setDrawableWithFallback as the fallback,
            // alongside the banner value.
            Drawable category_remote_fallback = AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_placeholder);
            MiscHelpersKt.setDrawableWithFallback(iconView, R.drawable.ic_placeholder, imageView, categoryApp_banner, category_remote_fallback);
            TextViewBindingAdapter.setText(this.labelText, categoryName);
        }
    }

    @Override
    public void setCategory(@Nullable Category data) {
        this.category = data;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Notifies under id 20, the same id that setVariable dispatches on.
        notifyPropertyChanged(20);
        super.requestRebind();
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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (20 == variableId) {
            setCategory((Category) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never requests a pass.
        return false;
    }
}
