/*
 * Click handler that answers the default-mall dialog with false, by reading the dialog's result
 * callback at click time and invoking it.
 */
package app.mall.picker;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MallDeselectClickListener implements View.OnClickListener {
    public final SetDefaultMallDialog dialog;

    public MallDeselectClickListener(SetDefaultMallDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Function1 onSelectedMallDefault = dialog.getOnResult();
        // An unset callback throws Kotlin's uninitialized-property exception naming
        // onSelectedMallDefault; the throw null after it is never reached.
        if (onSelectedMallDefault == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onSelectedMallDefault");
            throw null;
        }
        onSelectedMallDefault.invoke(Boolean.FALSE);
    }
}
