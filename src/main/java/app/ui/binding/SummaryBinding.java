/*
 * Declares a binding with a status ConstraintLayout and one text view, plus a bindable
 * OrderDetailsViewModel stored in summary.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.order.itemdetails.viewmodel.OrderDetailsViewModel;

public abstract class SummaryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutStatus;

  @NonNull
  public final AppCompatTextView textView;

  @Bindable
  public OrderDetailsViewModel summary;

  /**
   * The first argument, container, becomes layoutStatus, and the last, messageText, becomes
   * textView.
   */
  public SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, AppCompatImageView imageMessage,
      ConstraintLayout itemsContainer, AppCompatTextView subtitle, AppCompatTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutStatus = container;
    this.textView = messageText;
  }

  /**
   * PointsDetailBinding holds this type as statusInclude, so this view model can be set through
   * that field.
   */
  public abstract void setSummary(@Nullable OrderDetailsViewModel summary);
}
