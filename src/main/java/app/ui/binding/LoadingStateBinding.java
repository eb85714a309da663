/*
 * Abstract binding for an order-progress layout with created, paid, in-progress and delivered
 * cards, backed by an OrderDetailsViewModel that the subclass receives through setOrderViewModel.
 * Only one view is kept as a field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.order.itemdetails.viewmodel.OrderDetailsViewModel;

public abstract class LoadingStateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutCancelled;

  public LoadingStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout createdCard, ConstraintLayout paidCard, ConstraintLayout inProgressCard,
      ConstraintLayout deliveredCard, MaterialTextView trackerTitle,
      MaterialTextView trackerSubtitle, TextView orderDateLabel, MaterialTextView progressText,
      TextView totalValue, TextView orderDateValue, TextView totalLabel,
      ConstraintLayout loadingLayout, View centerLine, View divider, View leftLine, View rightLine) {
    super(_bindingComponent, _root, _localFieldCount);
    // The sole stored view is the loadingLayout argument, exposed under the field name
    // layoutCancelled.
    this.layoutCancelled = loadingLayout;
  }

  public abstract void setOrderViewModel(@Nullable OrderDetailsViewModel orderViewModel);
}
