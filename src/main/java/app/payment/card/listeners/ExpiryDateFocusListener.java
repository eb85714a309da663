package app.payment.card.listeners;

import android.view.View;

import com.dranotix.malls.commons.mafpay.presentation.MafPayFragment;
import com.quaritro.mafpay.views.ExpiryDateView;

public final class ExpiryDateFocusListener implements View.OnFocusChangeListener {
    public final MafPayFragment fragment;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        MafPayFragment fragment = this.fragment;
        int i = MafPayFragment.DEFAULT_CODE;
        if (hasFocus) {
            ExpiryDateView expiryDateView = fragment.getViewDataBinding().expiryDateView;
            fragment.applySelectedStyle(expiryDateView);
            return;
        }
        ExpiryDateView expiryDateView2 = fragment.getViewDataBinding().expiryDateView;
        fragment.applyUnselectedStyle(expiryDateView2);
    }

    public ExpiryDateFocusListener(MafPayFragment mafPayFragment) {
        this.fragment = mafPayFragment;
    }
}
