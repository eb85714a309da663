/*
 * Abstract data-binding holder for one product option row with a name and a price text inside a
 * ConstraintLayout. It carries five bindable values: the view model, the option data, a label, a
 * description and an enabled flag. Each has an abstract setter left to the subclass and a getter
 * that returns the stored field unchanged. The constructor forwards component, root and local
 * field count to ViewDataBinding and keeps three views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductOptionsLite;
import app.product.details.listeners.ProductOptionsViewModel;

public abstract class ProductOptionsBinding extends ViewDataBinding {
  public static final int DEFAULT = 0;

  /**
   * Kept apart from the _root view given to the superclass; getRoot() returns that one, while this
   * field holds the constructor's ConstraintLayout argument.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final MaterialTextView priceText;

  @Bindable
  public ProductOptionsViewModel mViewModel;

  @Bindable
  public ProductOptionsLite mOptions;

  @Bindable
  public String mLabel;

  @Bindable
  public String mDescription;

  /**
   * Boxed Boolean, so it has three states: null before setEnabled is called or when set to null,
   * then true or false.
   */
  @Bindable
  public Boolean mEnabled;

  public ProductOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, AppCompatImageView checkBoxIcon, MaterialTextView nameText,
      MaterialTextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  public abstract void setViewModel(@Nullable ProductOptionsViewModel viewModel);

  @Nullable public ProductOptionsViewModel getViewModel() { return mViewModel; }

  @Nullable public ProductOptionsLite getOptions() { return mOptions; }

  @Nullable public String getLabel() { return mLabel; }

  @Nullable public String getDescription() { return mDescription; }

  @Nullable public Boolean getEnabled() { return mEnabled; }

  public abstract void setOptions(@Nullable ProductOptionsLite options);

  public abstract void setLabel(@Nullable String label);

  public abstract void setDescription(@Nullable String description);

  public abstract void setEnabled(@Nullable Boolean enabled);
}
