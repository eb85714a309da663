/*
 * Declares the binding for one item_shopping_bag row: product image, root layout, brand, name and
 * price texts, a QuantityView stepper and a divider. It also holds a bindable item,
 * quantity-enabled flag and ShoppingBagViewModel, whose setters a subclass implements. The static
 * inflate goes through DataBindingUtil, which returns the concrete binding for that layout.
 */
package app.norlemex.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.QuantityView;
import com.dranotix.malls.features.norlemex.data.model.ShoppingBagItem;
import app.shoppingbag.ui.ShoppingBagViewModel;

public abstract class ShoppingBagItemBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView brandNameText;

  @NonNull
  public final MaterialTextView productNameText;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final QuantityView quantityView;

  @NonNull
  public final View divider;

  @Bindable
  public ShoppingBagItem mItem;

  /**
   * Boxed, so it can be null; how a null value is read is left to the subclass.
   */
  @Bindable
  public Boolean mQuantityEnabled;

  @Bindable
  public ShoppingBagViewModel mViewModel;

  /**
   * The two guidelines arrive with the other views from the layout's slots but, unlike them, are
   * not stored as fields.
   */
  public ShoppingBagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineEnd, Guideline guidelineStart, ImageView productImage,
      ConstraintLayout rootLayout, MaterialTextView brandNameText,
      MaterialTextView productNameText, MaterialTextView priceText, QuantityView quantityView,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = productImage;
    this.rootLayout = rootLayout;
    this.brandNameText = brandNameText;
    this.productNameText = productNameText;
    this.priceText = priceText;
    this.quantityView = quantityView;
    this.divider = divider;
  }

  public abstract void setItem(@Nullable ShoppingBagItem item);

  public abstract void setQuantity(@Nullable Integer quantity);

  public abstract void setQuantityEnabled(@Nullable Boolean enabled);

  public abstract void setViewModel(@Nullable ShoppingBagViewModel viewModel);

  @Nullable
  public ShoppingBagItem getItem() {
    return mItem;
  }

  /**
   * Returns the view model held in mViewModel, null until one is stored.
   */
  @Nullable
  public ShoppingBagViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ShoppingBagItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.belongi.citycenter.R.layout.item_shopping_bag, root, attachToRoot);
  }
}
