package app.core2;

public final class SuccessAdapter2 implements com.google.android.gms.tasks.OnSuccessListener {
    public final kotlin.jvm.functions.Function1 $tmp0;

    public SuccessAdapter2(kotlin.jvm.functions.Function1 function) {
        this.$tmp0 = function;
    }

    /**
     * Forwards the task result to the function and drops its return value.
     */
    @Override
    public final void onSuccess(Object value) {
        kotlin.jvm.functions.Function1 function = this.$tmp0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }
}
