/*
 * Declares the base binding for a category item layout: an icon, a label and a bindable Category.
 * The views come in through the constructor and are kept in final fields. Setting the category is
 * left to a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dranotix.calnedex.sdk.data.model.filter.Category;

public abstract class CategoryItemBinding3 extends ViewDataBinding {

    public static final int NO_FLAGS = 0;

    // variables
    @Bindable
    public Category mCategory;

    public CategoryItemBinding3(Object _bindingComponent,
            View _root,
            int _localFieldCount,
            androidx.appcompat.widget.AppCompatImageView icon,
            androidx.appcompat.widget.AppCompatTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    // Particular getters & setters

    public abstract void setCategory(@Nullable Category category);

    /**
     * Returns whatever mCategory currently holds, which is null until something assigns it.
     */
    @Nullable
    public Category getCategory() {
        return mCategory;
    }


    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView label;
}
