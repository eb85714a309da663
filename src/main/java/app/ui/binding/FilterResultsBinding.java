/*
 * Declares the binding of the filter results screen: toolbar, filter item list, products count
 * text and a button for viewing results, driven by one nullable Long count.
 * FilterResultsBindingImpl supplies the views and implements setCount.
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

public abstract class FilterResultsBinding extends ViewDataBinding {

  @NonNull public final MafPrimaryButton viewResultsButton;

  @NonNull public final RecyclerView filterItemsList;

  @NonNull public final AppCompatTextView productsCountText;

  @NonNull public final MafToolbar toolbar;

  /**
   * A null count is allowed; FilterResultsBindingImpl then passes true to setInvisible for
   * productsCountText.
   */
  @Bindable public Long count;

  public FilterResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafPrimaryButton viewResultsButton, RecyclerView filterItemsList,
      AppCompatTextView productsCountText, MafToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewResultsButton = viewResultsButton;
    this.filterItemsList = filterItemsList;
    this.productsCountText = productsCountText;
    this.toolbar = toolbar;
  }

  public abstract void setCount(@Nullable Long count);

}
