/*
 * Declares the text-button view and the bindable address-headers model for the
 * item_saved_addresses_header layout, and leaves the model setter to a subclass. inflate goes
 * through DataBindingUtil, which builds that layout and returns the binding instance created for
 * it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonGuidelineBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    // views
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafTextButton actionButton;
    // variables
    @androidx.databinding.Bindable
    public app.address.viewmodel.ShippingAddressHeadersViewModel buttonModel;

    public ButtonGuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dranotix.malls.commons.ui_components.MafTextButton actionButton
        , androidx.constraintlayout.widget.Guideline startGuideline
        , androidx.constraintlayout.widget.Guideline endGuideline
        , com.google.android.material.textview.MaterialTextView infoText
    ) {
        // The superclass receives the binding component, the root view and the count of observable
        // fields a subclass will watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }
    @androidx.annotation.NonNull
  public static ButtonGuidelineBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The return type is inferred from the method's declared type, so no cast is written. Passing
    // attachToRoot as true adds the inflated view to root.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.belongi.citycenter.R.layout.item_saved_addresses_header, root, attachToRoot);
  }

    public abstract void setButtonModel(@Nullable app.address.viewmodel.ShippingAddressHeadersViewModel ButtonModel);
}
