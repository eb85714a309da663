/*
 * Declares typed handles for the stylist landing screen and one bindable view model. The handles
 * cover a personal-stylist button, the content layout and six included sub-bindings. The concrete
 * subclass passes these in and implements setViewModel, which also forwards the model to five of
 * the included bindings.
 */
package app.stylist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.databinding2.TitleToolbarBindingBase;
import app.ui.lambda.StylistViewModel;

public abstract class StylistLandingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton personalStylistButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ViewFeaturedStylistBinding featuredStylistLayout;

  @NonNull
  public final SessionTimesBinding packagesListLayout;

  @NonNull
  public final TitleToolbarBindingBase toolbarLayout;

  @NonNull
  public final StylistGridBinding faqsLayout;

  @NonNull
  public final StatusImageBinding loadingLayout;

  @NonNull
  public final StylistHomeBinding stylistLandingLayout;

  /**
   * Shared by this screen and, through the subclass, by five included bindings; may be null.
   */
  @Bindable
  public StylistViewModel viewModel;

  /**
   * Also receives the separator view but keeps it out of the fields. Each included layout arrives
   * as its own binding object rather than as a plain view.
   */
  public StylistLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton personalStylistButton, ConstraintLayout contentLayout,
      ViewFeaturedStylistBinding featuredStylistLayout, SessionTimesBinding packagesListLayout,
      TitleToolbarBindingBase toolbarLayout, StylistGridBinding faqsLayout,
      StatusImageBinding loadingLayout, StylistHomeBinding stylistLandingLayout, View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personalStylistButton = personalStylistButton;
    this.contentLayout = contentLayout;
    this.featuredStylistLayout = featuredStylistLayout;
    this.packagesListLayout = packagesListLayout;
    this.toolbarLayout = toolbarLayout;
    this.faqsLayout = faqsLayout;
    this.loadingLayout = loadingLayout;
    this.stylistLandingLayout = stylistLandingLayout;
  }

  public abstract void setViewModel(@Nullable StylistViewModel viewModel);
}
