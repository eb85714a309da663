/*
 * Handles a failed location-settings check started by LocationSettingsSubscriber. If allowRetry is
 * true, the exception goes to handleResolvableException together with a new code from
 * getFreshRequestCode. Otherwise a Failure with reason LOCATION_OFF_TURN_ON_DISABLED is emitted.
 */
package app.core2;

public final class LocationFailureHandler implements com.google.android.gms.tasks.OnFailureListener {
    public final boolean allowRetry;
    public final LocationFetcher owner;
    public final io.reactivex.ObservableEmitter emitter;

    public LocationFailureHandler(boolean allowRetry, LocationFetcher locationFetcher, io.reactivex.ObservableEmitter emitter) {
        this.allowRetry = allowRetry;
        this.owner = locationFetcher;
        this.emitter = emitter;
    }

    @Override
    public final void onFailure(Exception exception) {
        boolean allowRetry = this.allowRetry;
        LocationFetcher locationFetcher = this.owner;
        io.reactivex.ObservableEmitter emitter = this.emitter;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationFetcher, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$emitter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exception, "exception");
        // allowRetry holds LocationSettingsSubscriber's highAccuracy flag. For example,
        // highAccuracy=false skips resolution and goes straight to the Failure item.
        if (allowRetry) {
            locationFetcher.handleResolvableException(exception, locationFetcher.getFreshRequestCode());
        } else {
            // The failure is sent through onNext, not onError, so subscribers receive it as an
            // ordinary value and the stream continues.
            emitter.onNext(new LocationResponse.Failure(LocationFailureReason.LOCATION_OFF_TURN_ON_DISABLED));
        }
    }
}
