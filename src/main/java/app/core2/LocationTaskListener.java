/*
 * Turns a completed Play services location task into a LocationResponse on the emitter. A usable
 * location produces Success. Anything else produces Failure with reason
 * LAST_KNOWN_RECEIVED_DEFECTED. Both outcomes use onNext, so the Observable stays open.
 */
package app.core2;

import android.location.Location;

public final class LocationTaskListener implements com.google.android.gms.tasks.OnCompleteListener<Location> {
    public final LocationFetcher owner;
    public final io.reactivex.ObservableEmitter emitter;

    public LocationTaskListener(LocationFetcher locationFetcher, io.reactivex.ObservableEmitter emitter) {
        this.owner = locationFetcher;
        this.emitter = emitter;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task<Location> task) {
        LocationFetcher locationFetcher = this.owner;
        io.reactivex.ObservableEmitter emitter = this.emitter;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationFetcher, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$emitter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
        // Three checks short-circuit in order: an unsuccessful task, a null result, or a location
        // that hasValidLocation rejects each lead to Failure. isSuccessful is tested first because
        // Task.getResult throws for a failed task.
        if (!task.isSuccessful() || task.getResult() == null || !locationFetcher.hasValidLocation((Location) task.getResult())) {
            emitter.onNext(new LocationResponse.Failure(LocationFailureReason.LAST_KNOWN_RECEIVED_DEFECTED));
        } else {
            // task.getResult() is read a second time here rather than reusing the value that was checked.
            Object result = task.getResult();
            // checkNotNull throws NullPointerException if this second read returns null.
            kotlin.jvm.internal.Intrinsics.checkNotNull(result);
            emitter.onNext(new LocationResponse.Success((Location) result));
        }
    }
}
