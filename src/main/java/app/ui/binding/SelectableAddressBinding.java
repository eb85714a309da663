/*
 * Abstract binding for a checkable list row with a checkbox, a row layout and two texts. It binds
 * a FilterCheckableItem as the row's data and a SubFilterViewModel, each through its own abstract
 * setter.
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
import app.filter.subfilter.SubFilterViewModel;

public abstract class SelectableAddressBinding extends ViewDataBinding {
  public static final int VIEW_TYPE_DEFAULT = 0;

  @NonNull
  public final AppCompatCheckBox selectionCheckBox;

  @NonNull
  public final ConstraintLayout rowLayout;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView detailsText;

  /**
   * Despite the field name, this holds a FilterCheckableItem; it is the per-row item, while
   * mAddressViewModel is shared state.
   */
  @Bindable
  public FilterCheckableItem mAddress;

  @Bindable
  public SubFilterViewModel mAddressViewModel;

  /**
   * The four views are stored in the order given, with no renaming.
   */
  public SelectableAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox selectionCheckBox, ConstraintLayout rowLayout,
      AppCompatTextView nameText, AppCompatTextView detailsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectionCheckBox = selectionCheckBox;
    this.rowLayout = rowLayout;
    this.nameText = nameText;
    this.detailsText = detailsText;
  }

  public abstract void setAddress(@Nullable FilterCheckableItem address);

  public abstract void setAddressViewModel(@Nullable SubFilterViewModel addressViewModel);
}
