/*
 * Declares the data-binding holder for a checkable filter row. It holds a checkbox, root layout,
 * and title and count texts, plus two bindable inputs: the filter item and a store-filter view
 * model. Unlike the other holders here, it also has plain getters that return those stored fields
 * as they are.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.filter.items.FilterCheckableItem;
import app.filter.stores.StoreFilterViewModel;

public abstract class FilterRowBinding2 extends ViewDataBinding {

    public static final int defaultValue = 0;


    @NonNull
    public final AppCompatCheckBox selectBox;

    @NonNull
    public final ConstraintLayout rootLayout;


    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView countText;


    /**
     * The m-prefixed fields back getFilter and getSortOption; both start as null.
     */
    @Bindable
    public FilterCheckableItem mFilter;

    @Bindable
    public StoreFilterViewModel mSortOption;

    public FilterRowBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox selectBox, ConstraintLayout rootLayout, AppCompatTextView titleText, AppCompatTextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectBox = selectBox;
        this.rootLayout = rootLayout;

        this.titleText = titleText;
        this.countText = countText;
    }


    /**
     * Returns the field reference directly with no copy, so it is null whenever nothing has been
     * stored.
     */
    @Nullable
    public FilterCheckableItem getFilter() {
        return mFilter;
    }

    @Nullable
    public StoreFilterViewModel getSortOption() {
        return mSortOption;
    }

    public abstract void setFilter(@Nullable FilterCheckableItem filter);


    /**
     * The type here is StoreFilterViewModel, held under the sortOption name.
     */
    public abstract void setSortOption(@Nullable StoreFilterViewModel sortOption);

}
