/*
 * Abstract binding for a return-order screen with a toolbar, a title, a list of products, a list
 * of return methods and an included footer typed as PaymentOptionsBinding. All of it is driven by
 * one ReturnOrderViewModel. The constructor receives twelve views and stores five of them; the
 * guidelines, the separators and three of the four text views are not kept.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafToolbar;
import app.payments.handlers.ReturnOrderViewModel;

public abstract class ReturnOrderBinding3 extends ViewDataBinding {
  @NonNull
  public final PaymentOptionsBinding returnOrderFooter;

  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final RecyclerView returnMethodsList;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MafToolbar selectTitleToolbar;

  @Bindable
  public ReturnOrderViewModel mReturnOrder;

  /**
   * The parameter order must match the casts in ReturnOrderBindingImpl, which passes bindings[2]
   * as titleText and bindings[1] as the toolbar.
   */
  public ReturnOrderBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineEnd, Guideline guidelineStart, PaymentOptionsBinding returnOrderFooter,
      RecyclerView productsList, RecyclerView returnMethodsList,
      MaterialTextView returnMethodTitleText, MaterialTextView selectText,
      MaterialTextView titleText, MaterialTextView headerTitleText, MafToolbar selectTitleToolbar,
      View separator1, View separator2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.returnOrderFooter = returnOrderFooter;
    this.productsList = productsList;
    this.returnMethodsList = returnMethodsList;
    this.titleText = titleText;
    this.selectTitleToolbar = selectTitleToolbar;
  }

  public abstract void setReturnOrder(@Nullable ReturnOrderViewModel returnOrder);
}
