package app.payment.card.listeners;

import android.view.View;

import com.dranotix.malls.commons.mafpay.presentation.MafPayFragment;
import com.quaritro.mafpay.views.CardHolderNameView;

public final class CardHolderNameFocusListener implements View.OnFocusChangeListener {
    public final MafPayFragment fragment;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        MafPayFragment fragment = this.fragment;
        int i = MafPayFragment.DEFAULT_CODE;
        if (hasFocus) {
            CardHolderNameView cardHolderNameView = fragment.getViewDataBinding().cardHolderNameView;
            fragment.applySelectedStyle(cardHolderNameView);
            return;
        }
        CardHolderNameView cardHolderNameView2 = fragment.getViewDataBinding().cardHolderNameView;
        fragment.applyUnselectedStyle(cardHolderNameView2);
    }

    public CardHolderNameFocusListener(MafPayFragment mafPayFragment) {
        this.fragment = mafPayFragment;
    }
}
