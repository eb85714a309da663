/*
 * Declares a binding that exposes a Group, a MafOrderProducts view and five AppCompatTextViews as
 * final fields. It also holds one bindable OrderItem variable, which subclasses set through
 * setOrderItem.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dranotix.malls.commons.ui_components.MafOrderProducts;
import com.dranotix.malls.features.calnedex.data.model.OrderItem;

public abstract class OrderItemBinding extends ViewDataBinding {
  @NonNull
  public final Group group;

  @NonNull
  public final MafOrderProducts orderProducts;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView quantityText;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final AppCompatTextView noteText;

  @Bindable
  public OrderItem orderItem;

  public static final int DEFAULT = 0;

  /**
   * Fields are assigned by argument position, so callers must pass the views in exactly this
   * order; swapping two text views of the same type would silently swap, for example, priceText
   * and totalText without a compile error.
   */
  public OrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group group, Guideline container, Guideline guideline,
      AppCompatImageView imageOne, View dividerView, MafOrderProducts orderProducts,
      AppCompatTextView titleText, AppCompatTextView priceText, AppCompatTextView quantityText,
      AppCompatTextView quantityDisplay, AppCompatTextView totalText, AppCompatTextView noteText,
      AppCompatTextView embedded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.orderProducts = orderProducts;
    this.titleText = titleText;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.totalText = totalText;
    this.noteText = noteText;
  }

  /**
   * The parameter is nullable, and writing the public orderItem field directly bypasses whatever
   * the implementing setter does.
   */
  public abstract void setOrderItem(@Nullable OrderItem orderItem);
}
