/*
 * Holds the decrease and increase buttons and the quantity text of a quantity stepper layout; it
 * declares no bindable variables, so the views are reachable only as fields, and the two guideline
 * arguments are not kept.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Quantity Binding
 */
public abstract class QuantityBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageButton decreaseButton;
    @NonNull
    public final android.widget.ImageButton increaseButton;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView quantityText;

    /**
     * Parameter names differ from the field names: buttonDecrease becomes decreaseButton, and so
     * on.
     */
    public QuantityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton buttonDecrease, android.widget.ImageButton buttonIncrease, androidx.constraintlayout.widget.Guideline guidelineEnd, androidx.constraintlayout.widget.Guideline guidelineStart, com.google.android.material.textview.MaterialTextView textQuantity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.decreaseButton = buttonDecrease;
        this.increaseButton = buttonIncrease;
        this.quantityText = textQuantity;
    }
}
