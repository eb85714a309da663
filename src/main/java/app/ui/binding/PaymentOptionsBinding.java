/*
 * Declares the data-binding holder for a payment-options panel with primary, secondary and text
 * buttons and a message text, plus a bindable ReturnOrderViewModel set through setPaymentOptions.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafSecondaryButton;
import com.dranotix.malls.commons.ui_components.MafTextButton;
import app.payments.handlers.ReturnOrderViewModel;

public abstract class PaymentOptionsBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView messageText;

    @NonNull
    public final MafSecondaryButton secondaryButton;

    @NonNull
    public final MafTextButton textButton;

    /**
     * Also assigns primaryButton, which is declared below the constructor; declaration order does
     * not matter, only that each final field is set once here.
     */
    public PaymentOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, MafSecondaryButton secondaryButton, MafTextButton textButton, MafPrimaryButton primaryButton, ImageView imageView, MaterialTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secondaryButton = secondaryButton;
        this.textButton = textButton;
        this.primaryButton = primaryButton;
        this.messageText = messageText;
    }

    @NonNull
    public final MafPrimaryButton primaryButton;

    /**
     * Typed as ReturnOrderViewModel under the paymentOptions name; it starts as null.
     */
    @Bindable
    public ReturnOrderViewModel paymentOptions;

    public abstract void setPaymentOptions(@Nullable ReturnOrderViewModel paymentOptions);

}
