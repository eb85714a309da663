/*
 * Adapts a Kotlin one-argument function to a Play services OnSuccessListener. The task's result is
 * passed to the function, and its return value is dropped.
 */
package app.core2;

public final class SuccessAdapter1 implements com.google.android.gms.tasks.OnSuccessListener {
    public final kotlin.jvm.functions.Function1 function;

    public SuccessAdapter1(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final void onSuccess(Object value) {
        kotlin.jvm.functions.Function1 function = this.function;
        // A null wrapped function throws NullPointerException here, before the result is
        // delivered.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }
}
