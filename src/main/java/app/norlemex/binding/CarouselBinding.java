/*
 * Abstract data-binding holder for a carousel screen. The constructor receives views that are
 * already inflated and keeps them in final fields. Bindable variables (view model, title,
 * indicator and toolbar flags) are changed through setters that a concrete subclass implements.
 * The getters return those fields directly, so they read null until something assigns them.
 */
package app.norlemex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafActionTextButton;
import com.dranotix.malls.commons.ui_components.MafToolbar;
import com.dranotix.malls.features.norlemex.utils.HorizontalCarouselRecyclerView;
import app.checkout.click.CheckoutViewModel;

import me.relex.circleindicator.CircleIndicator2;

public abstract class CarouselBinding extends ViewDataBinding {
  @NonNull
  public final MafActionTextButton actionButton;

  @NonNull
  public final SuccessMessageBindingBase emptyState;

  @NonNull
  public final CheckoutSummaryBinding headerLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CircleIndicator2 indicator;

  @NonNull
  public final HorizontalCarouselRecyclerView carousel;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MafToolbar toolbar;

  @Bindable
  public CheckoutViewModel carouselViewModel;

  @Bindable
  public String title;

  @Bindable
  public Boolean showIndicator;

  @Bindable
  public Boolean showToolbar;

  /**
   * Passes the binding component, root view and number of observed local fields to
   * ViewDataBinding, then stores each view reference. Callers must pass non-null views to match
   * the NonNull field annotations.
   */
  public CarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafActionTextButton actionButton, SuccessMessageBindingBase emptyState,
      CheckoutSummaryBinding headerLayout, ConstraintLayout container, CircleIndicator2 indicator,
      HorizontalCarouselRecyclerView carousel, MaterialTextView titleView,
      MaterialTextView subtitle, MafToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.emptyState = emptyState;
    this.headerLayout = headerLayout;
    this.container = container;
    this.indicator = indicator;
    this.carousel = carousel;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
  }

  /**
   * Implementations decide how the value is stored and when a rebind is scheduled. Null is
   * accepted.
   */
  public abstract void setCarouselViewModel(@Nullable CheckoutViewModel carouselViewModel);

  public abstract void setShowIndicator(@Nullable Boolean showIndicator);

  /** A dismissed tutorial hides the header, as showToolbar (binding id 166) does. */
  public void setTutorialDismissed(@Nullable Boolean dismissed) {
    // Goes through the generic setVariable with id 166, so the effect depends on how the concrete
    // subclass's setVariable handles that id.
    setVariable(166, dismissed);
  }

  @Nullable
  public CheckoutViewModel getCarouselViewModel() {
    // Returns the field as last assigned, or null before any assignment.
    return carouselViewModel;
  }

  @Nullable
  public Boolean getShowIndicator() {
    return showIndicator;
  }
}
