/*
 * View click handler that runs the stored callback on every click. Unlike the dialog listeners, it
 * has no null check, so the callback must be non-null.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class InvokeViewClickListener implements View.OnClickListener {
    public final Function0 onBackPressed;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function0 function0 = this.onBackPressed;
        function0.invoke();
    }

    public InvokeViewClickListener(Function0 function0) {
        this.onBackPressed = function0;
    }
}
