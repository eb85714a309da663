/*
 * Base binding for the shopping bag screen. It holds the checkout button, two included bindings,
 * the root container, recycler, subtitle, toolbar and divider, plus three bindable variables that
 * the subclass fills through the abstract setters. The getters return the stored fields as they
 * are, including null.
 */
package app.norlemex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.core.base.BaseRecyclerView;
import com.dranotix.malls.commons.ui_components.MafActionTextButton;
import com.dranotix.malls.commons.ui_components.MafToolbar;

import app.shoppingbag.ui.ShoppingBagView2;
import app.shoppingbag.ui.ShoppingBagViewModel;

public abstract class ShoppingBagBinding extends ViewDataBinding {
  @NonNull
  public final MafActionTextButton checkoutButton;

  @NonNull
  public final ConfirmationBindingBase footer;

  @NonNull
  public final StoreItemBindingBase emptyState;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BaseRecyclerView recycler;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MafToolbar toolbar;

  @NonNull
  public final View divider;

  @Bindable
  public ShoppingBagView2 mViewModel;

  @Bindable
  public Boolean mHasItems;

  @Bindable
  public ShoppingBagViewModel mItemsViewModel;

  /**
   * Stores all eight views without any lookup of its own, so the caller must pass them already
   * resolved.
   */
  public ShoppingBagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafActionTextButton checkoutButton, ConfirmationBindingBase footer,
      StoreItemBindingBase emptyState, ConstraintLayout root, BaseRecyclerView recycler,
      MaterialTextView subtitle, MafToolbar toolbar, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkoutButton = checkoutButton;
    this.footer = footer;
    this.emptyState = emptyState;
    this.root = root;
    this.recycler = recycler;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
    this.divider = divider;
  }

  public abstract void setHasItems(@Nullable Boolean hasItems);

  public abstract void setViewModel(@Nullable ShoppingBagView2 viewModel);

  public abstract void setItemsViewModel(@Nullable ShoppingBagViewModel itemsViewModel);

  @Nullable
  public ShoppingBagView2 getViewModel() {
    return mViewModel;
  }

  @Nullable
  public Boolean getHasItems() {
    return mHasItems;
  }

  @Nullable
  public ShoppingBagViewModel getItemsViewModel() {
    return mItemsViewModel;
  }
}
