/*
 * Holds the three buttons and the quantity text of a quantity control layout as public final
 * fields that code outside the binding can reach. The constructor receives them from a subclass in
 * a fixed parameter order and passes the component, root and observed-field count to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class QuantityControlBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageButton decreaseButton;

  @NonNull
  public final ImageButton increaseButton;

  @NonNull
  public final ImageButton removeButton;

  @NonNull
  public final MaterialTextView quantityText;

  public QuantityControlBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton decreaseButton, ImageButton increaseButton, ImageButton removeButton,
      Guideline guidelineEnd, Guideline guidelineStart, MaterialTextView quantityText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.decreaseButton = decreaseButton;
    this.increaseButton = increaseButton;
    this.removeButton = removeButton;
    this.quantityText = quantityText;
  }

}
