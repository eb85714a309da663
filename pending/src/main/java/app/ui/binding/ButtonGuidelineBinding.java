package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A single text button bound to a ShippingAddressHeadersViewModel.
 */
public abstract class ButtonGuidelineBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    // views
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafTextButton actionButton;
    // variables
    @androidx.databinding.Bindable
    public app.address.viewmodel.ShippingAddressHeadersViewModel buttonModel;

    /**
     * Only actionButton is stored. Both guidelines and infoText are accepted but not kept.
     */
    public ButtonGuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dranotix.malls.commons.ui_components.MafTextButton actionButton
        , androidx.constraintlayout.widget.Guideline startGuideline
        , androidx.constraintlayout.widget.Guideline endGuideline
        , com.google.android.material.textview.MaterialTextView infoText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }
    public abstract void setButtonModel(@Nullable app.address.viewmodel.ShippingAddressHeadersViewModel ButtonModel);
}
