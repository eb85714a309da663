/*
 * Declares a binding that keeps a MafPrimaryButton, a RecyclerView, a TextView and a MafToolbar,
 * plus one bindable SizesFilterViewModel stored in the field named promotion.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafToolbar;

import app.filter.rx.SizesFilterViewModel;

public abstract class PrimaryButtonBinding extends ViewDataBinding {
  @NonNull
  public final MafPrimaryButton primaryButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final MafToolbar toolbar;

  @Bindable
  public SizesFilterViewModel promotion;

  /**
   * All four arguments are kept, in order, as same-named fields.
   */
  public PrimaryButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafPrimaryButton primaryButton, RecyclerView recyclerView,
      TextView messageText, MafToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.recyclerView = recyclerView;
    this.messageText = messageText;
    this.toolbar = toolbar;
  }

  /**
   * Takes a SizesFilterViewModel, the same type as the promotion field it sets, and accepts null.
   */
  public abstract void setPromotion(@Nullable SizesFilterViewModel promotion);
}
