package app.productdetails.options;

import androidx.lifecycle.Observer;

import com.dranotix.malls.features.calnedex.presentation.products.details.SMBProductDetailsFragment;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin Function1 to a LiveData Observer. Every emitted value is passed straight to the
 * function.
 */
public final class LambdaObserver implements Observer {
    public final Function1 function;

    public LambdaObserver(final Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(final Object o) {
        final int no_FLAG = SMBProductDetailsFragment.NO_FLAG;
        final Function1 function = this.function;
        function.invoke(o);
    }
}
