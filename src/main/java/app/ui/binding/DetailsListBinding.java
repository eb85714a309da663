/*
 * Abstract data-binding holder for a payment-methods screen: a ConstraintLayout Group, a
 * container, a RecyclerView and a toolbar, bound to a PaymentMethodsViewModel held as mDetails.
 * The constructor passes component, root and local field count to ViewDataBinding and stores those
 * four views. The view model is set only through the abstract setDetails.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafToolbar;
import app.payment2.PaymentMethodsViewModel;

public abstract class DetailsListBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group sets the visibility of all its referenced views together, so changing
   * group's visibility affects every view it lists.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MafToolbar toolbar;

  @Bindable
  public PaymentMethodsViewModel mDetails;

  public DetailsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group group, Guideline guideline, ImageView btnNavLeft, ImageView btnNavRight,
      ConstraintLayout container, RecyclerView recyclerView, MaterialTextView titleText,
      MaterialTextView subtitleText, MafToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.container = container;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setDetails(@Nullable PaymentMethodsViewModel details);
}
