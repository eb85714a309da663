package app.payment.card.listeners;

import android.view.View;

import com.dranotix.malls.commons.mafpay.presentation.MafPayFragment;
import com.quaritro.mafpay.views.CardNumberView;

public final class CardNumberFocusListener implements View.OnFocusChangeListener {
    public final MafPayFragment fragment;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        MafPayFragment fragment = this.fragment;
        int i = MafPayFragment.DEFAULT_CODE;
        if (hasFocus) {
            CardNumberView cardNumberView = fragment.getViewDataBinding().cardNumberView;
            fragment.applySelectedStyle(cardNumberView);
            return;
        }
        CardNumberView cardNumberView2 = fragment.getViewDataBinding().cardNumberView;
        fragment.applyUnselectedStyle(cardNumberView2);
    }

    public CardNumberFocusListener(MafPayFragment mafPayFragment) {
        this.fragment = mafPayFragment;
    }
}
