/*
 * Declares the binding of the cards empty state, exposing its primary and secondary buttons and
 * root ConstraintLayout, driven by a CardsListViewModel. CardsBindingImpl includes this layout and
 * calls setViewModel when its own model is set or everything is invalidated, so both bindings work
 * on the same model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cards.list.CardsListViewModel;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafTextButton;

public abstract class EmptyStateBinding extends ViewDataBinding {

  @NonNull public final MafPrimaryButton primaryButton;

  @NonNull public final MafTextButton secondaryButton;

  @NonNull public final ConstraintLayout root;

  @Bindable public CardsListViewModel viewModel;

  public EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafPrimaryButton primaryButton, MafTextButton secondaryButton, Guideline guidelineStart,
      Guideline guidelineEnd, ImageView iconImage, LinearLayout text,
      ConstraintLayout root, MaterialTextView textBody, MaterialTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.root = root;
  }

  /**
   * CardsBindingImpl calls this from its executeBindings and then runs this binding's pending work
   * through executeBindingsOn.
   */
  public abstract void setViewModel(@Nullable CardsListViewModel viewModel);

}
