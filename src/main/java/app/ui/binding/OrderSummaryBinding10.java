/*
 * Wraps an order summary layout, keeping only its root layout as a field and declaring an abstract
 * setter through which the order details view model is supplied.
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

public abstract class OrderSummaryBinding10 extends ViewDataBinding {
   @NonNull
   public final ConstraintLayout layoutClosed;

   /**
    * Only root is kept, stored under the name layoutClosed; the rows, labels, values and spacers
    * are reachable only through the view hierarchy.
    */
   public OrderSummaryBinding10(Object bindingComponent, View view, int localFieldCount, ConstraintLayout row1, View spaceA, ConstraintLayout row2, ConstraintLayout row3, ConstraintLayout row4, MaterialTextView value1, MaterialTextView value2, TextView label1, MaterialTextView value3, TextView label2, TextView label3, TextView label4, ConstraintLayout root, View space1, View space2, View space3, View space4) {
      super(bindingComponent, view, localFieldCount);
      this.layoutClosed = root;
   }

   /**
    * Abstract, so how the view model is applied to the rows is left to the subclass.
    */
   public abstract void setOrderSummary(@Nullable OrderDetailsViewModel orderSummary);
}
