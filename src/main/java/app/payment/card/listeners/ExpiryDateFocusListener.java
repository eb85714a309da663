/*
 * Focus listener for the expiry date field: on gain the fragment applies its selected style to the
 * expiry view, on loss its unselected style.
 */
package app.payment.card.listeners;

import android.view.View;

import com.dranotix.malls.commons.mafpay.presentation.MafPayFragment;

public final class ExpiryDateFocusListener implements View.OnFocusChangeListener {
    public final MafPayFragment fragment;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        MafPayFragment fragment = this.fragment;
        if (hasFocus) {
            // The binding is read at each event, so the current expiry view is styled.
            fragment.applySelectedStyle(fragment.getViewDataBinding().expiryDateView);
            return;
        }
        fragment.applyUnselectedStyle(fragment.getViewDataBinding().expiryDateView);
    }

    public ExpiryDateFocusListener(MafPayFragment mafPayFragment) {
        this.fragment = mafPayFragment;
    }
}
