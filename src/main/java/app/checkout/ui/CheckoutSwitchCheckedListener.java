/*
 * Keeps the checkout card in step with the same-billing-address switch: it stores the switch state
 * in the view model, shows or hides the left container, then asks the view model to re-run
 * validation.
 */
package app.checkout.ui;

import com.dranotix.malls.features.calnedex.presentation.checkout.CheckoutFragment;

import app.ui.binding.CardDetailBinding;
import app.ui.base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

public final class CheckoutSwitchCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener
{
    public CheckoutSwitchCheckedListener(com.dranotix.malls.features.calnedex.presentation.checkout.CheckoutFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override //android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(android.widget.CompoundButton button, boolean isChecked)
    {
        // The fragment's view model and binding are cast to CheckoutPaymentViewModel and
        // CardDetailBinding, so other types throw ClassCastException; the flag is stored first and
        // validation runs last, after both the flag and the container have been updated.
        BaseFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((CheckoutPaymentViewModel) fragment.getViewModel()).getSameBillingAddress().setValue(Boolean.valueOf(isChecked));
        // Checked always hides the container; unchecked shows it only when a shipping address is
        // already set. For example, unchecked with no shipping address still leaves it GONE.
        if (isChecked)
        {
            ((CardDetailBinding) fragment.getViewBinding()).leftContainer.setVisibility(android.view.View.GONE);
        }
        else
        {
            if (((CheckoutPaymentViewModel) fragment.getViewModel()).getShippingAddress().getValue() != null)
            {
                ((CardDetailBinding) fragment.getViewBinding()).leftContainer.setVisibility(android.view.View.VISIBLE);
            }
            else
            {
                ((CardDetailBinding) fragment.getViewBinding()).leftContainer.setVisibility(android.view.View.GONE);
            }
        }

        ((CheckoutPaymentViewModel) fragment.getViewModel()).updateValidationState();


    }

    public final com.dranotix.malls.features.calnedex.presentation.checkout.CheckoutFragment fragment;
}
