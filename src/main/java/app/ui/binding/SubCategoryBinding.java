/*
 * Holds a size-filter row (a ConstraintLayout root, a name text and a count text) with bindable
 * variables for a sub-category model and a sizes-filter view model. inflate builds the
 * item_filter_size layout with the default binding component and casts the returned
 * ViewDataBinding to this type. Storing the variables is left to the abstract setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SubCategoryBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView countText;
    // variables
    @androidx.databinding.Bindable
    public com.dranotix.malls.features.calnedex.data.model.newproductsfilters.SubCategory subCategory;
    @androidx.databinding.Bindable
    public app.filter.rx.SizesFilterViewModel category;

    public SubCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root
        , android.widget.TextView nameText
        , android.widget.TextView countText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.nameText = nameText;
        this.countText = countText;
    }
    public abstract void setSubCategory(@Nullable com.dranotix.malls.features.calnedex.data.model.newproductsfilters.SubCategory SubCategory);
    public abstract void setCategory(@Nullable app.filter.rx.SizesFilterViewModel Category);

  @NonNull
  public static SubCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // inflateInternal returns a plain ViewDataBinding, hence the cast.
    // DataBindingUtil.getDefaultComponent() may be null when no default was registered.
    return (SubCategoryBinding) ViewDataBinding.inflateInternal(inflater, com.belongi.citycenter.R.layout.item_filter_size, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
