/*
 * Holds the views of a product options section and a bindable view model, leaving setViewModel to
 * each concrete subclass: two included sub-bindings, an options list, a title and a quantity view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.product.details.listeners.ProductOptionsViewModel;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.SMBUQuantityView;

public abstract class PaymentSectionBinding extends ViewDataBinding {
  @NonNull
  public final EmptyListBinding colorSection;

  @NonNull
  public final ProductListBinding sizeSection;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final SMBUQuantityView quantityView;

  @Bindable
  public ProductOptionsViewModel viewModel;

  public PaymentSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyListBinding header, ProductListBinding footer, RecyclerView itemList,
      MaterialTextView titleText, SMBUQuantityView quantityView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The header and footer arguments land in colorSection and sizeSection, and itemList lands in
    // optionsList, so callers must pass the views in exactly this order.
    this.colorSection = header;
    this.sizeSection = footer;
    this.optionsList = itemList;
    this.titleText = titleText;
    this.quantityView = quantityView;
  }

  /**
   * Declared abstract so each subclass decides how the model is stored and which views it rebinds
   * when the model changes.
   */
  public abstract void setViewModel(@Nullable ProductOptionsViewModel viewModel);
}
