/*
 * Declares the sub-category filter screen's four views and its two bindable variables. The
 * constructor stores views that the subclass has already found. The getters return the current
 * mItemCount and mItemName, and FragmentSubCategoriesFilterBindingImpl's setters store each value,
 * mark it dirty and request a rebind.
 */
package com.dranotix.malls.features.calnedex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafToolbar;

/**
 * Base binding for the sub-category filter layout. The subclass supplies the four views and
 * implements both setters.
 */
public abstract class FragmentSubCategoriesFilterBinding extends ViewDataBinding {
  @NonNull
  public final MafPrimaryButton buttonDone;

  @NonNull
  public final RecyclerView recyclerSubCategoriesItems;

  @NonNull
  public final AppCompatTextView textProductsCount;

  @NonNull
  public final MafToolbar toolbar;

  /**
   * Null until setItemCount runs; the Impl counts null as zero when it decides whether the
   * products count text is shown.
   */
  @Bindable
  public Long mItemCount;

  @Bindable
  public String mItemName;

  public FragmentSubCategoriesFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafPrimaryButton buttonDone, RecyclerView recyclerSubCategoriesItems,
      AppCompatTextView textProductsCount, MafToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDone = buttonDone;
    this.recyclerSubCategoriesItems = recyclerSubCategoriesItems;
    this.textProductsCount = textProductsCount;
    this.toolbar = toolbar;
  }

  @Nullable
  public Long getItemCount() {
    return mItemCount;
  }

  @Nullable
  public String getItemName() {
    return mItemName;
  }

  public abstract void setItemCount(@Nullable Long itemCount);

  public abstract void setItemName(@Nullable String itemName);
}
