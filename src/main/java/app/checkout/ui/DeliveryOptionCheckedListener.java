/*
 * Lays out the checkout card for the first option's radio: when it becomes checked, it turns
 * click-and-collect on in the view model, unchecks the second radio, rearranges the card's rows
 * and labels and clears the pending flag. On every change it then sets four fee and discount views
 * from the new state and re-runs validation.
 */
package app.checkout.ui;

import android.view.View;

import com.dranotix.malls.features.calnedex.presentation.checkout.CheckoutFragment;

import app.ui.binding.CardDetailBinding;
import app.ui.base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DeliveryOptionCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener
{
    public DeliveryOptionCheckedListener(com.dranotix.malls.features.calnedex.presentation.checkout.CheckoutFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override //android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(android.widget.CompoundButton button, boolean isChecked)
    {
        // The view model and binding are cast to the checkout types, so a fragment with other
        // types throws ClassCastException.
        BaseFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only the checked case rearranges the layout. Unchecking the second radio keeps the two
        // options exclusive, and since setChecked changes that radio's state, it fires any
        // checked-change listener set on it.
        if (isChecked)
        {
            ((CheckoutPaymentViewModel) fragment.getViewModel()).getClickAndCollectEnabled().setValue(Boolean.valueOf(true));
            ((CardDetailBinding) fragment.getViewBinding()).secondRadio.setChecked(false);
            ((CardDetailBinding) fragment.getViewBinding()).primaryButton.setVisibility(View.GONE);
            ((CardDetailBinding) fragment.getViewBinding()).rightIcon.setVisibility(View.GONE);
            ((CardDetailBinding) fragment.getViewBinding()).subtitleLabel.setVisibility(View.GONE);
            ((CardDetailBinding) fragment.getViewBinding()).badgeContainer.setVisibility(View.VISIBLE);
            ((CardDetailBinding) fragment.getViewBinding()).labelTwoText.setVisibility(View.VISIBLE);
            ((CardDetailBinding) fragment.getViewBinding()).rowOneLayout.setVisibility(View.GONE);
            ((CardDetailBinding) fragment.getViewBinding()).leftContainer.setVisibility(android.view.View.VISIBLE);
            ((CardDetailBinding) fragment.getViewBinding()).headingLabel.setVisibility(android.view.View.VISIBLE);
    
            ((CheckoutPaymentViewModel) fragment.getViewModel()).getPendingState().setValue(Boolean.FALSE);
            ((CardDetailBinding) fragment.getViewBinding()).rowTwoLayout.setVisibility(android.view.View.VISIBLE);
            ((CardDetailBinding) fragment.getViewBinding()).labelThreeText.setVisibility(android.view.View.VISIBLE);
        }
        // The delivery fee and the discount are shown, with their labels, only while this option is unchecked
        ((CardDetailBinding) fragment.getViewBinding()).valueThreeText.setVisibility(!isChecked ? android.view.View.VISIBLE : android.view.View.GONE);
        ((CardDetailBinding) fragment.getViewBinding()).captionTwoText.setVisibility(!isChecked ? android.view.View.VISIBLE : android.view.View.GONE);
        ((CardDetailBinding) fragment.getViewBinding()).valueFourText.setVisibility(true ^ isChecked ? android.view.View.VISIBLE : android.view.View.GONE);
        // This view is looked up by id on the fragment's root view instead of through the binding,
        // and requireView throws if the fragment has no view. true ^ isChecked equals !isChecked,
        // so checked gives GONE for all four views and unchecked gives VISIBLE.
        fragment.requireView().findViewById(com.belongi.citycenter.R.id.textDiscountTitle).setVisibility(true ^ isChecked ? android.view.View.VISIBLE : android.view.View.GONE);
        ((CheckoutPaymentViewModel)fragment.getViewModel()).updateValidationState();
    }

    public final com.dranotix.malls.features.calnedex.presentation.checkout.CheckoutFragment fragment;
}
