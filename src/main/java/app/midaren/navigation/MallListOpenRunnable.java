/*
 * Runnable that builds a mall list dialog and shows it through the navigator's dialog helper. The
 * captured mall becomes the dialog's nearest mall, and the two-argument listener becomes its
 * selection callback. The dialog's dismissable flag is set to false. Each run creates and shows a
 * new dialog instance.
 */
package app.midaren.navigation;

import com.landerel.maf.data.usecases.malls.Mall;
import com.landerel.maf.screens.midaren.MallListDialogFragment;

import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MallListOpenRunnable implements Runnable {
    public final Mall mall;
    public final Function2 listener;
    public final DialogsManager navigator;

    public MallListOpenRunnable(Mall instance, Function2 fun, DialogsManager navigatorImpl) {
        mall = instance;
        listener = fun;
        navigator = navigatorImpl;
    }

    @Override
    public void run() {
        Mall mall = this.mall;
        Function2 listener = this.listener;
        DialogsManager navigator  = this.navigator;
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(navigator, "this$0");
        // This only checks that the companion object exists; the fragment itself is then created
        // directly with its constructor.
        Objects.requireNonNull(MallListDialogFragment.Companion);
        Intrinsics.checkNotNullParameter(listener, "onMallSelected");
        MallListDialogFragment instance = new MallListDialogFragment();
        instance.setCallback(listener);
        instance.setNearestMall(mall);
        instance.setDismissable(false);
        MallListDialogFragment mallListDialogFragment = instance;
        // The tag is generated by the fragment after all of its setters have run.
        navigator.getDialogHelper().showDialog(mallListDialogFragment, mallListDialogFragment.generateTag());
    }
}
