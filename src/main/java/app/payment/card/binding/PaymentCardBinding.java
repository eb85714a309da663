/*
 * Abstract data-binding class for the card payment screen, exposing its toolbar, subtitle, save
 * switch, tokenize button, four card input views and the nested card layout binding. Eight
 * bindable inputs are held as fields and changed through abstract setters, which the concrete impl
 * uses to mark dirty bits and schedule a rebind. inflate creates the concrete binding for the
 * screen's payment fragment layout.
 */
package app.payment.card.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dranotix.malls.commons.ui_components.MafToolbar;
import com.quaritro.mafpay.views.CardCvcView;
import com.quaritro.mafpay.views.CardHolderNameView;
import com.quaritro.mafpay.views.CardNumberView;
import com.quaritro.mafpay.views.ExpiryDateView;
import com.quaritro.mafpay.views.TokenizeButton;

public abstract class PaymentCardBinding extends ViewDataBinding {
    public static final int defaultFlags = 0;

    @NonNull
    public final CardCvcView cardCvcView;

    @NonNull
    public final CardHolderNameView cardHolderNameView;

    @NonNull
    public final CardNumberView cardNumberView;

    @NonNull
    public final ExpiryDateView expiryDateView;

    /**
     * Bindable inputs stay null until set; the impl unboxes a null as false when it computes the
     * button state.
     */
    @Bindable
    public Boolean isCardHolderValid;

    @Bindable
    public Boolean isFocused;

    @Bindable
    public Boolean isFormEnabled;

    @Bindable
    public Boolean isSaveEnabled;

    @Bindable
    public Boolean isValid;

    @Bindable
    public Boolean isVisible;

    /**
     * Binding of the included card layout; it is a child of this binding and receives four of the
     * Boolean inputs on each pass.
     */
    @NonNull
    public final LayoutCardBinding layoutCard;

    @NonNull
    public final SwitchMaterial saveSwitch;

    @NonNull
    public final TextView subtitleView;

    @Bindable
    public String toolbarTitle;

    @NonNull
    public final MafToolbar toolbar;

    @Bindable
    public String buttonText;

    @NonNull
    public final TokenizeButton tokenizeButton;

    /**
     * Views come from the impl's mapped bindings array; the impl passes localFieldCount 1,
     * covering the nested card binding.
     */
    public PaymentCardBinding(Object obj, View view, int localFieldCount, TokenizeButton tokenizeButton, CardCvcView cardCvcView, CardHolderNameView cardHolderNameView, CardNumberView cardNumberView, ExpiryDateView expiryDateView, Guideline guidelineEnd, Guideline guidelineStart, LayoutCardBinding layoutCard, SwitchMaterial saveSwitch, TextView subtitleView, TextView textSubTitle, MafToolbar toolbar) {
        super(obj, view, localFieldCount);
        this.tokenizeButton = tokenizeButton;
        this.cardCvcView = cardCvcView;
        this.cardHolderNameView = cardHolderNameView;
        this.cardNumberView = cardNumberView;
        this.expiryDateView = expiryDateView;
        this.layoutCard = layoutCard;
        this.saveSwitch = saveSwitch;
        this.subtitleView = subtitleView;
        this.toolbar = toolbar;
    }

    /**
     * Each setter stores its value, sets one dirty bit, notifies observers and schedules a rebind
     * in the impl.
     */
    public abstract void setButtonText(@Nullable String str);

    public abstract void setCardHolderValid(@Nullable Boolean bool);

    public abstract void setFocused(@Nullable Boolean bool);

    public abstract void setFormEnabled(@Nullable Boolean bool);

    public abstract void setSaveEnabled(@Nullable Boolean bool);

    public abstract void setToolbarTitle(@Nullable String str);

    public abstract void setValid(@Nullable Boolean bool);

    public abstract void setVisible(@Nullable Boolean bool);

    @NonNull
    public static PaymentCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: when true the inflated view is added to root.
        return ViewDataBinding.<PaymentCardBinding>inflateInternal(inflater, com.belongi.citycenter.R.layout.fragment_maf_pay, root, attachToRoot, null);
    }
}
