/*
 * Abstract binding for a filter screen with a toolbar, a list of filter items, a count label and a
 * done button. It exposes two bindable values: a nullable item count and an item name. Concrete
 * subclasses implement the two setters that fill them.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafToolbar;

public abstract class PriceFilterBinding extends ViewDataBinding {
  @NonNull
  public final MafPrimaryButton doneButton;

  @NonNull
  public final RecyclerView filterItemsList;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final MafToolbar toolbar;

  /**
   * Boxed Long, so null can mean no count, distinct from a count of 0.
   */
  @Bindable
  public Long mItemCount;

  @Bindable
  public String mItemName;

  /**
   * Each view argument is kept in the field of the same name.
   */
  public PriceFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafPrimaryButton doneButton, RecyclerView filterItemsList, AppCompatTextView countText,
      MafToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneButton = doneButton;
    this.filterItemsList = filterItemsList;
    this.countText = countText;
    this.toolbar = toolbar;
  }

  public abstract void setItemCount(@Nullable Long itemCount);

  public abstract void setItemName(@Nullable String itemName);
}
