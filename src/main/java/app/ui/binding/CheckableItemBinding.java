/*
 * Abstract binding for a checkable row in a brand filter list: a container with a check box, a
 * label and a value text. It is bound to two values, a FilterCheckableItem and a
 * BrandFilterViewModel. The getters return the bindable fields as they stand, and the setters are
 * left to a concrete subclass. inflate uses the item_checkable_brand layout.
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
import app.melrenex.brands.BrandFilterViewModel;

public abstract class CheckableItemBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @Bindable
  public FilterCheckableItem mFirstOption;

  @Bindable
  public BrandFilterViewModel mSecondOption;

  static {
    NONE = 0;
  }

  /**
   * All four views are stored; the local field count is passed straight through to
   * ViewDataBinding.
   */
  public CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, ConstraintLayout container, AppCompatTextView labelText,
      AppCompatTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.container = container;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  /**
   * Returns the field directly, so it is null until something assigns it.
   */
  @Nullable
  public FilterCheckableItem getFirstOption() {
    return mFirstOption;
  }

  @Nullable
  public BrandFilterViewModel getSecondOption() {
    return mSecondOption;
  }

  @NonNull
  public static CheckableItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.belongi.citycenter.R.layout.item_checkable_brand, root, attachToRoot);
  }

  public abstract void setFirstOption(@Nullable FilterCheckableItem firstOption);

  public abstract void setSecondOption(@Nullable BrandFilterViewModel secondOption);
}
