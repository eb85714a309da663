/*
 * Lays out the checkout card when the second option's radio becomes checked: it turns
 * click-and-collect off, unchecks the first radio, and shows or hides address-related views
 * depending on whether a shipping address is set and whether billing matches it. It then re-runs
 * validation. Nothing happens when the radio is unchecked.
 */
package app.checkout.ui;

import android.view.View;

import com.dranotix.malls.features.calnedex.presentation.checkout.CheckoutFragment;

import app.ui.binding.CardDetailBinding;
import app.ui.base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentOptionCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener
{

    public PaymentOptionCheckedListener(com.dranotix.malls.features.calnedex.presentation.checkout.CheckoutFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override //android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(android.widget.CompoundButton button, boolean isChecked)
    {
        // The view model and binding are cast to the checkout types, so other types throw
        // ClassCastException.
        BaseFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Unlike DeliveryOptionCheckedListener, nothing runs on uncheck, so the layout changes
        // only when this option is chosen.
        if (isChecked)
        {
            ((CheckoutPaymentViewModel) fragment.getViewModel()).getClickAndCollectEnabled().setValue(Boolean.FALSE);
            ((CardDetailBinding) fragment.getViewBinding()).firstRadio.setChecked(false);
            // A shipping address shows the right icon, and its absence shows the primary button;
            // whichever one is not chosen keeps its current visibility and is not hidden here.
            if (((CheckoutPaymentViewModel) fragment.getViewModel()).getShippingAddress().getValue() != null)
            {
                ((CardDetailBinding) fragment.getViewBinding()).rightIcon.setVisibility(View.VISIBLE);
            }
            else
            {
                ((CardDetailBinding) fragment.getViewBinding()).primaryButton.setVisibility(View.VISIBLE);
            }
            ((CardDetailBinding) fragment.getViewBinding()).labelThreeText.setVisibility(View.GONE);
            ((CardDetailBinding) fragment.getViewBinding()).badgeContainer.setVisibility(View.GONE);
            ((CardDetailBinding) fragment.getViewBinding()).labelTwoText.setVisibility(View.GONE);
            ((CardDetailBinding) fragment.getViewBinding()).rowOneLayout.setVisibility(android.view.View.VISIBLE);
            // The container is shown only with a shipping address and a same-billing flag that is
            // not true. A null flag counts as not true, because areEqual(null, true) is false. So
            // an address with flag false gives VISIBLE, and an address with flag true gives GONE.
            if (((CheckoutPaymentViewModel) fragment.getViewModel()).getShippingAddress().getValue() != null && !Intrinsics.areEqual(((CheckoutPaymentViewModel) fragment.getViewModel()).getSameBillingAddress().getValue(), Boolean.valueOf(true)))
            {
                ((CardDetailBinding) fragment.getViewBinding()).leftContainer.setVisibility(android.view.View.VISIBLE);
            }
            else
            {
                ((CardDetailBinding) fragment.getViewBinding()).leftContainer.setVisibility(View.GONE);
            }
            // Heading and subtitle follow the shipping address alone, whatever the billing flag.
            if (((CheckoutPaymentViewModel) fragment.getViewModel()).getShippingAddress().getValue() != null)
            {
                ((CardDetailBinding) fragment.getViewBinding()).headingLabel.setVisibility(android.view.View.VISIBLE);
                ((CardDetailBinding) fragment.getViewBinding()).subtitleLabel.setVisibility(android.view.View.VISIBLE);
            }
            else
            {
                ((CardDetailBinding) fragment.getViewBinding()).headingLabel.setVisibility(View.GONE);
                ((CardDetailBinding) fragment.getViewBinding()).subtitleLabel.setVisibility(View.GONE);
            }
             ((CardDetailBinding) fragment.getViewBinding()).rowTwoLayout.setVisibility(android.view.View.GONE);

            ((CheckoutPaymentViewModel) fragment.getViewModel()).updateValidationState();
        }

    }

    public final com.dranotix.malls.features.calnedex.presentation.checkout.CheckoutFragment fragment;
}
