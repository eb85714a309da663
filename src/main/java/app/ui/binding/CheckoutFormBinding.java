/*
 * Holds a form screen's confirm button, an included edit-field binding, a status text and a
 * toolbar, plus two bindable variables: a price-range model and a boxed Long amount. The
 * emailField field is itself a binding, so its own variables are set through it rather than
 * through this class. Both setters are abstract.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CheckoutFormBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafPrimaryButton confirmButton;
    @NonNull
    public final app.ui.binding.EditFieldBinding emailField;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusText;
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafToolbar toolbar;
    // variables
    @androidx.databinding.Bindable
    public app.pricefilter.PriceRangeViewModel form;
    @androidx.databinding.Bindable
    public java.lang.Long amount;

    public CheckoutFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dranotix.malls.commons.ui_components.MafPrimaryButton confirmButton
        , app.ui.binding.EditFieldBinding emailField
        , androidx.appcompat.widget.AppCompatTextView statusText
        , com.dranotix.malls.commons.ui_components.MafToolbar toolbar
    ) {
        // The superclass receives the binding component, the root view and the count of observable
        // fields a subclass will watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.emailField = emailField;
        this.statusText = statusText;
        this.toolbar = toolbar;
    }
    public abstract void setForm(@Nullable app.pricefilter.PriceRangeViewModel Form);
    public abstract void setAmount(@Nullable java.lang.Long Amount);
}
