/*
 * Declares the data-binding holder for a category item, holding its icon and label views and a
 * bindable Category that a concrete subclass sets through setCategory.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dranotix.calnedex.sdk.data.model.filter.Category;

public abstract class CategoryItemBinding extends ViewDataBinding {

    public static final int defaultValue = 0;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView labelText;

    /**
     * Starts as null, the Java default, and is typed with the SDK's filter Category model.
     */
    @Bindable
    public Category category;

    /**
     * After the three base arguments go to ViewDataBinding, the icon and label are stored in the
     * order they are passed.
     */
    public CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconView, AppCompatTextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.iconView = iconView;
        this.labelText = labelText;

    }

    public abstract void setCategory(@Nullable Category category);
}
