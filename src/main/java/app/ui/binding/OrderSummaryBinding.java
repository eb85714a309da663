/*
 * Declares the binding of a return order summary screen: toolbar, items list, a primary button and
 * six value text views, driven by a ReturnOrderSummaryViewModel and a loading flag. A subclass
 * supplies the layout's views to the constructor and implements the two setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.payments.handlers.mapping.ReturnOrderSummaryViewModel;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafToolbar;

public abstract class OrderSummaryBinding extends ViewDataBinding {

  @Bindable public ReturnOrderSummaryViewModel summary;

  /**
   * A boxed Boolean, so besides true and false it can be null before a value is set.
   */
  @Bindable public Boolean loading;

  public OrderSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafPrimaryButton viewResultsButton, Guideline guidelineOne, Guideline guidelineTwo,
      RecyclerView itemsList, MaterialTextView itemsTitle, MaterialTextView textOne,
      MaterialTextView totalTitle, MaterialTextView textTwo, MaterialTextView reasonTitle,
      MaterialTextView textThree, MaterialTextView fulfillmentTitle, MaterialTextView textFour,
      MaterialTextView refundTitle, MaterialTextView textFive, MaterialTextView titleSix,
      MaterialTextView titleSeven, MaterialTextView textSix, MaterialTextView comments,
      MafToolbar toolbar, View viewSix) {
    // The view fields are declared below; being final, each must be assigned exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewResultsButton = viewResultsButton;
    this.itemsList = itemsList;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.toolbar = toolbar;
  }

  @NonNull public final MafPrimaryButton viewResultsButton;

  @NonNull public final RecyclerView itemsList;

  /**
   * The six value texts are numbered by position, textOne to textSix, matching the constructor
   * arguments of the same names.
   */
  @NonNull public final MaterialTextView textOne;

  @NonNull public final MaterialTextView textTwo;

  @NonNull public final MaterialTextView textThree;

  @NonNull public final MaterialTextView textFour;

  @NonNull public final MaterialTextView textFive;

  @NonNull public final MaterialTextView textSix;

  @NonNull public final MafToolbar toolbar;

  public abstract void setSummary(@Nullable ReturnOrderSummaryViewModel summary);

  /**
   * Takes null as well, which the concrete binding has to handle when it reads loading.
   */
  public abstract void setLoading(@Nullable Boolean loading);

}
