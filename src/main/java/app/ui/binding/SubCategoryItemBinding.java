/*
 * Abstract data-binding holder for one filter list row with an icon, a name and a count text,
 * bound to a SubCategory and a ColorsFilterViewModel held as mItemState. The static inflate builds
 * an instance from the item_filter_color layout with the default binding component. Both setters
 * are left to the subclass and no getters are offered.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dranotix.malls.features.calnedex.data.model.newproductsfilters.SubCategory;
import app.newproducts.filter.color.ColorsFilterViewModel;

public abstract class SubCategoryItemBinding extends ViewDataBinding {
  public static final int DEFAULT = 0;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView countText;

  @Bindable
  public SubCategory mSubCategory;

  @Bindable
  public ColorsFilterViewModel mItemState;

  public SubCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, TextView nameText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.nameText = nameText;
    this.countText = countText;
  }

  public abstract void setSubCategory(@Nullable SubCategory subCategory);

  public abstract void setItemState(@Nullable ColorsFilterViewModel itemState);

  @NonNull
  public static SubCategoryItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // If the binding produced for item_filter_color is not a SubCategoryItemBinding, this cast
    // throws ClassCastException at this point.
    return (SubCategoryItemBinding) ViewDataBinding.inflateInternal(inflater, com.belongi.citycenter.R.layout.item_filter_color, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
