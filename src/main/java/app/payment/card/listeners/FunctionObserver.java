package app.payment.card.listeners;

import androidx.lifecycle.Observer;

import com.dranotix.malls.commons.mafpay.presentation.MafPayFragment;

import kotlin.jvm.functions.Function1;

public final class FunctionObserver implements Observer {
    public final Function1 callback;

    @Override
    public final void onChanged(Object p0) {
        Function1 function1 = this.callback;
        int i = MafPayFragment.DEFAULT_CODE;
        function1.invoke(p0);
    }

    public FunctionObserver(Function1 function1) {
        this.callback = function1;
    }
}
