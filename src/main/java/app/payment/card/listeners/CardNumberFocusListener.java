/*
 * Focus listener for the card number field: gaining focus applies the selected style to the
 * fragment's number view, losing it applies the unselected style.
 */
package app.payment.card.listeners;

import android.view.View;

import com.dranotix.malls.commons.mafpay.presentation.MafPayFragment;

public final class CardNumberFocusListener implements View.OnFocusChangeListener {
    public final MafPayFragment fragment;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        MafPayFragment fragment = this.fragment;
        if (hasFocus) {
            // The return keeps the unselected style from being applied right after.
            fragment.applySelectedStyle(fragment.getViewDataBinding().cardNumberView);
            return;
        }
        fragment.applyUnselectedStyle(fragment.getViewDataBinding().cardNumberView);
    }

    public CardNumberFocusListener(MafPayFragment mafPayFragment) {
        this.fragment = mafPayFragment;
    }
}
