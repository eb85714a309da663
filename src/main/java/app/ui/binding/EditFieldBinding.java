/*
 * Holds the two text-input views of a two-field layout, as firstInput and secondInput, and a
 * bindable price-range model named state whose setter is left to a subclass. CheckoutFormBinding
 * uses this type for its included emailField.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class EditFieldBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText firstInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText secondInput;
    // variables
    @androidx.databinding.Bindable
    public app.pricefilter.PriceRangeViewModel state;

    public EditFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText firstInput
        , com.google.android.material.textfield.TextInputEditText secondInput
        , androidx.appcompat.widget.AppCompatTextView firstLabel
        , androidx.appcompat.widget.AppCompatTextView secondLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }
    public abstract void setState(@Nullable app.pricefilter.PriceRangeViewModel State);
}
