/*
 * Abstract binding for a product filter screen with a toolbar, a recycler of filter items, a
 * product-count label and a done button. Its two bindable values are a nullable product count and
 * a toolbar title. ProductFilterBindingImpl implements the setters and maps the count onto the
 * label and the title onto the toolbar.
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

public abstract class ProductFilterBinding extends ViewDataBinding {
  @NonNull
  public final MafPrimaryButton doneButton;

  @NonNull
  public final RecyclerView filterItemsList;

  @NonNull
  public final AppCompatTextView productsCountText;

  @NonNull
  public final MafToolbar toolbar;

  /**
   * Boxed Long, so an unset count stays distinct from zero.
   */
  @Bindable
  public Long mProductCount;

  @Bindable
  public String mToolbarTitle;

  public ProductFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafPrimaryButton doneButton, RecyclerView filterItemsList,
      AppCompatTextView productsCountText, MafToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneButton = doneButton;
    this.filterItemsList = filterItemsList;
    this.productsCountText = productsCountText;
    this.toolbar = toolbar;
  }

  /**
   * Returns the field as is, which may be null.
   */
  @Nullable
  public Long getProductCount() {
    return mProductCount;
  }

  @Nullable
  public String getToolbarTitle() {
    return mToolbarTitle;
  }

  public abstract void setProductCount(@Nullable Long productCount);

  public abstract void setToolbarTitle(@Nullable String toolbarTitle);
}
