/*
 * Forwards a failed Play services task to LocationFetcher.handleResolvableException, together with
 * the int this listener was built with.
 */
package app.core2;

public final class FailureHandler implements com.google.android.gms.tasks.OnFailureListener {
    public final LocationFetcher owner;
    public final int messageRes;

    public FailureHandler(LocationFetcher locationFetcher, int messageRes) {
        this.owner = locationFetcher;
        this.messageRes = messageRes;
    }

    @Override
    public final void onFailure(Exception exception) {
        LocationFetcher locationFetcher = this.owner;
        int messageRes = this.messageRes;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationFetcher, "this$0");
        // The exception is checked for null before it is handed on, and a null exception throws
        // NullPointerException.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exception, "exception");
        locationFetcher.handleResolvableException(exception, messageRes);
    }
}
