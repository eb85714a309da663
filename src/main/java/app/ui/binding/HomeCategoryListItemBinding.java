/*
 * Declares the bound category of a home category row and inflates that row. A subclass implements
 * setCategory, and getCategory returns mCategory as that subclass left it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;
import com.dranotix.calnedex.sdk.data.model.filter.Category;

/**
 * Binding of home_category_list_item: one product category of the home categories list.
 */
public abstract class HomeCategoryListItemBinding extends ViewDataBinding {
    @Bindable
    protected Category mCategory;

    protected HomeCategoryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCategory(@Nullable Category category);

    @Nullable
    public Category getCategory() {
        return mCategory;
    }

    @NonNull
    public static HomeCategoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The null component means no custom DataBindingComponent is used; the mapper picks the
        // implementation for home_category_list_item, which is why the return type is this
        // abstract class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_category_list_item, root, attachToRoot, null);
    }
}
