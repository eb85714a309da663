/*
 * Makes a click on any view select the card's first radio button, which in turn fires that radio's
 * checked-change listener if one is set.
 */
package app.checkout.ui;

import com.dranotix.malls.features.calnedex.presentation.checkout.CheckoutFragment;

import app.ui.binding.CardDetailBinding;
import app.ui.base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DeliveryOptionClickListener implements android.view.View.OnClickListener
{
    public DeliveryOptionClickListener(com.dranotix.malls.features.calnedex.presentation.checkout.CheckoutFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view)
    {
        BaseFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The isChecked guard means a click while the radio is already selected changes nothing,
        // so the layout and validation are not run again.
        if (!((CardDetailBinding) fragment.getViewBinding()).firstRadio.isChecked())
        {
            ((CardDetailBinding) fragment.getViewBinding()).firstRadio.setChecked(true);
        }

    }

    /**
     * Final reference to the owning fragment, used to reach its binding on each click.
     */
    public final com.dranotix.malls.features.calnedex.presentation.checkout.CheckoutFragment fragment;
}
