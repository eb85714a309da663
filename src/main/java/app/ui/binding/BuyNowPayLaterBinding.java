/*
 * Holds the bound layout's single BuyNowPayLaterView as a final field so callers reach it without
 * a view lookup; the class declares no bindable variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quaritro.mafpay.views.BuyNowPayLaterView;

public abstract class BuyNowPayLaterBinding extends ViewDataBinding {
  @NonNull
  public final BuyNowPayLaterView buyNowPayLater;

  public BuyNowPayLaterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BuyNowPayLaterView buyNowPayLater) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyNowPayLater = buyNowPayLater;
  }
}
