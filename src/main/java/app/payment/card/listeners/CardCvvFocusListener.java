package app.payment.card.listeners;

import android.view.View;

import com.dranotix.malls.commons.mafpay.presentation.MafPayFragment;
import com.quaritro.mafpay.views.CardCvcView;

public final class CardCvvFocusListener implements View.OnFocusChangeListener {
    public final MafPayFragment fragment;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        MafPayFragment fragment = this.fragment;
        int i = MafPayFragment.DEFAULT_CODE;
        if (hasFocus) {
            CardCvcView cardCvcView = fragment.getViewDataBinding().cardCvcView;
            fragment.applySelectedStyle(cardCvcView);
            return;
        }
        CardCvcView cardCvcView2 = fragment.getViewDataBinding().cardCvcView;
        fragment.applyUnselectedStyle(cardCvcView2);
    }

    public CardCvvFocusListener(MafPayFragment mafPayFragment) {
        this.fragment = mafPayFragment;
    }
}
