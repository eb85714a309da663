/*
 * Abstract data-binding holder for a detail header with an image, title, subtitle and description
 * texts and a toolbar, bound to an order summary view model. The constructor forwards component,
 * root and local field count to ViewDataBinding and keeps five views in final fields. The view
 * model is applied only through the abstract setViewModel, and the class offers no getter, so
 * callers read mViewModel directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafToolbar;
import app.checkout.summary.OrderSummaryViewModel;

public abstract class DetailToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MafToolbar toolbar;

  @Bindable
  public OrderSummaryViewModel mViewModel;

  public DetailToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline topGuide, Guideline bottomGuide, ImageView flag, ImageView image,
      MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView descriptionText,
      MafToolbar toolbar, View v) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable OrderSummaryViewModel viewModel);
}
