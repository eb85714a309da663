/*
 * Describes a binding with ten final views and five bindable variables: an OrderProduct, a label,
 * a timestamp, a SubOrderStatusId and an OrderDetailsViewModel. Each variable has an abstract
 * setter for subclasses and a plain getter that returns the m-prefixed field. The static inflate
 * helper builds the item_products_details layout and returns the subclass bound to it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dranotix.calnedex.sdk.data.model.order.OrderProduct;
import com.dranotix.calnedex.sdk.data.model.order.SubOrderStatusId;

import app.order.itemdetails.viewmodel.OrderDetailsViewModel;

public abstract class OrderProductBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView skuText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView quantityText;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final AppCompatTextView sizeText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView dateText;

  @Bindable
  public OrderProduct mOrderProduct;

  @Bindable
  public String mLabel;

  @Bindable
  public Long mTimestamp;

  @Bindable
  public SubOrderStatusId mStatus;

  @Bindable
  public OrderDetailsViewModel mViewModel;

  public static final int DEFAULT = 0;

  /**
   * Argument names differ from the fields they feed: itemImage becomes imageOne, titleText becomes
   * nameText, descriptionText becomes skuText, reportText and reportText2 become sizeText and
   * statusText, and embedded becomes dateText. Because assignment is positional, the argument
   * order must match the caller's.
   */
  public OrderProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline container, AppCompatImageView itemImage,
      AppCompatImageView imageView, ConstraintLayout root, AppCompatTextView titleText,
      AppCompatTextView descriptionText, AppCompatTextView priceText,
      AppCompatTextView quantityText, AppCompatTextView totalText,
      AppCompatTextView reportText, AppCompatTextView reportText2, AppCompatTextView embedded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOne = itemImage;
    this.imageTwo = imageView;
    this.nameText = titleText;
    this.skuText = descriptionText;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.totalText = totalText;
    this.sizeText = reportText;
    this.statusText = reportText2;
    this.dateText = embedded;
  }

  public abstract void setOrderProduct(@Nullable OrderProduct orderProduct);

  public abstract void setLabel(@Nullable String label);

  public abstract void setTimestamp(@Nullable Long timestamp);

  public abstract void setStatus(@Nullable SubOrderStatusId status);

  public abstract void setViewModel(@Nullable OrderDetailsViewModel viewModel);

  /**
   * Each getter returns whatever the last setter or direct field write stored, and null until
   * then.
   */
  @Nullable
  public OrderProduct getOrderProduct() {
    return mOrderProduct;
  }

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  @Nullable
  public Long getTimestamp() {
    // The field is a boxed Long, so null means no timestamp rather than 0.
    return mTimestamp;
  }

  @Nullable
  public SubOrderStatusId getStatus() {
    return mStatus;
  }

  @Nullable
  public OrderDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OrderProductBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Passing null as the binding component means no DataBindingComponent is used for this
    // inflation, unlike TextPairBinding.inflate, which passes the default component.
    return ViewDataBinding.<OrderProductBinding>inflateInternal(inflater, com.belongi.citycenter.R.layout.item_products_details, root, attachToRoot, null);
  }
}
