/*
 * Declares the binding of one checkable sub-filter row: a checkbox, its container, a name text and
 * a count text, driven by a MainFilterItem.SubFilterCategory. The static inflate creates the row
 * from item_checkable_filter, and a subclass implements the setter.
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

import com.dranotix.malls.features.calnedex.data.model.MainFilterItem;

public abstract class SubFilterItemBinding extends ViewDataBinding {

  @NonNull public final AppCompatCheckBox checkBox;

  @NonNull public final ConstraintLayout container;

  @NonNull public final AppCompatTextView nameText;

  @NonNull public final AppCompatTextView countText;

  @Bindable public MainFilterItem.SubFilterCategory subFilterCategory;

  public SubFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, ConstraintLayout container, AppCompatTextView nameText,
      AppCompatTextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.container = container;
    this.nameText = nameText;
    this.countText = countText;
  }

  /** Inflates item_checkable_filter, the row the sub-filter list shows for each value. */
  @NonNull
  public static SubFilterItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The cast holds only if item_checkable_filter's binding is this type. With attachToParent
    // false the row is not added to parent, which then only supplies layout parameters.
    return (SubFilterItemBinding) ViewDataBinding.inflateInternal(inflater, com.belongi.citycenter.R.layout.item_checkable_filter, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract: the concrete binding maps the category onto the row's views.
   */
  public abstract void setSubFilterCategory(
      @Nullable MainFilterItem.SubFilterCategory subFilterCategory);

}
