/*
 * Lets a Kotlin one-argument function act as a LiveData Observer, passing each changed value
 * straight to it.
 */
package app.verification;

import androidx.lifecycle.Observer;

import com.dranotix.malls.commons.authenticationdialog.presention.verification.VerificationFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaObserver implements Observer {

    public final Function1 function;

    public LambdaObserver(Function1 function) {
        this.function=function;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function = this.function;
        int defaultCode = VerificationFragment.DEFAULT_CODE;
        // A null function throws here, before any value is delivered.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

}
