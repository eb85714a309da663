/*
 * Abstract data-binding base for an action-button layout. It declares two bindable variables: a
 * ShippingAddressHeadersViewModel and a nullable enabled flag. The constructor passes the root to
 * ViewDataBinding and keeps a typed reference to the button. A concrete subclass supplies both
 * setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.address.viewmodel.ShippingAddressHeadersViewModel;

public abstract class ActionButtonBinding2 extends ViewDataBinding {
    /**
     * Holds View.VISIBLE, so it can be passed wherever a View visibility value is expected.
     */
    public static final int DEFAULT_FLAG = android.view.View.VISIBLE;
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafTextButton actionButton;
    @Bindable
    public ShippingAddressHeadersViewModel mModel;
    /**
     * A boxed Boolean, so null is a third state besides true and false. It stays null until
     * setEnabled assigns it.
     */
    @Bindable
    public java.lang.Boolean mEnabled;

    public ActionButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.dranotix.malls.commons.ui_components.MafTextButton actionButton
        , androidx.constraintlayout.widget.Guideline end
        , androidx.constraintlayout.widget.Guideline start
        , com.google.android.material.textview.MaterialTextView messageLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }
    public abstract void setEnabled(@Nullable java.lang.Boolean Enabled);
    public abstract void setModel(@Nullable ShippingAddressHeadersViewModel Model);
}
