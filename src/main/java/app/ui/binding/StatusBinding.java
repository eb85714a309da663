/*
 * Declares a binding that keeps a Group and five MaterialTextViews, with a bindable
 * OrderSummaryViewModel named widgetData set through an abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.checkout.summary.OrderSummaryViewModel;

public abstract class StatusBinding extends ViewDataBinding {
  @NonNull
  public final Group group;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView valueText;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final MaterialTextView actionText;

  @Bindable
  public OrderSummaryViewModel widgetData;

  /**
   * Fields are filled by position and several are renamed: valueData becomes valueText, labelView
   * becomes labelText, and the argument named labelText becomes actionText. The labelText argument
   * and the labelText field are therefore different views.
   */
  public StatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView receiptImage, Group group, MaterialTextView titleText,
      MaterialTextView subtitleText, MaterialTextView valueData,
      MaterialTextView valuesText, MaterialTextView labelView,
      MaterialTextView labelText, MaterialTextView editText, View dividerLine,
      View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueData;
    this.labelText = labelView;
    this.actionText = labelText;
  }

  /**
   * The parameter is nullable, so implementations must cope with widgetData being null.
   */
  public abstract void setWidgetData(@Nullable OrderSummaryViewModel widgetData);
}
