/*
 * Focus listener for the card holder name field: on gain it applies the fragment's selected style
 * to that view, on loss the unselected style.
 */
package app.payment.card.listeners;

import android.view.View;

import com.dranotix.malls.commons.mafpay.presentation.MafPayFragment;

public final class CardHolderNameFocusListener implements View.OnFocusChangeListener {
    public final MafPayFragment fragment;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        MafPayFragment fragment = this.fragment;
        if (hasFocus) {
            // The view is looked up through the binding at each event rather than stored here.
            fragment.applySelectedStyle(fragment.getViewDataBinding().cardHolderNameView);
            return;
        }
        fragment.applyUnselectedStyle(fragment.getViewDataBinding().cardHolderNameView);
    }

    public CardHolderNameFocusListener(MafPayFragment mafPayFragment) {
        this.fragment = mafPayFragment;
    }
}
