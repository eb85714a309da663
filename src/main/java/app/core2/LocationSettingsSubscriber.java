/*
 * When subscribed, checks the device location settings against the LocationFetcher's prepared
 * request, tied to the fetcher's current activity. On success, SettingsSatisfiedListener runs
 * SettingsSatisfiedAction with the fetcher, activity and emitter. On failure,
 * LocationFailureHandler either tries to resolve the problem or emits a Failure, depending on
 * highAccuracy. The fetcher's settingsClient and locationSettingsRequest must be set before
 * subscription.
 */
package app.core2;

import android.app.Activity;


public final class LocationSettingsSubscriber implements io.reactivex.ObservableOnSubscribe<LocationResponse> {
    public final LocationFetcher owner;
    public final boolean highAccuracy;

    public LocationSettingsSubscriber(LocationFetcher locationFetcher, boolean highAccuracy) {
        this.owner = locationFetcher;
        this.highAccuracy = highAccuracy;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter<LocationResponse> emitter) {
        LocationFetcher locationFetcher = this.owner;
        boolean highAccuracy = this.highAccuracy;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationFetcher, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "emitter");
        // If the activity reference has been cleared, nothing is requested and no event reaches
        // the emitter, so the Observable neither emits nor completes.
        Activity activity = locationFetcher.getActivityRef().get();
        if (activity != null) {
            com.google.android.gms.location.SettingsClient settingsClient = locationFetcher.settingsClient;
            // An unset settingsClient makes throwUninitializedPropertyAccessException throw, which
            // stops the method here.
            if (settingsClient == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("settingsClient");
                throw null;
            }
            com.google.android.gms.location.LocationSettingsRequest settingsRequest = locationFetcher.locationSettingsRequest;
            // The same guard applies to locationSettingsRequest, which must also be set before
            // subscription.
            if (settingsRequest == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("locationSettingsRequest");
                throw null;
            }
            // The check runs asynchronously, so this method returns before either listener fires.
            com.google.android.gms.tasks.Task<com.google.android.gms.location.LocationSettingsResponse> settingsTask = settingsClient.checkLocationSettings(settingsRequest);
            SettingsSatisfiedAction currentLocationRequest = new SettingsSatisfiedAction(locationFetcher, activity, emitter);
            SettingsSatisfiedListener successListener = new SettingsSatisfiedListener(currentLocationRequest);
            // Both listeners are registered on the task and bound to the activity's lifecycle.
            settingsTask.addOnSuccessListener(activity, successListener);
            // highAccuracy becomes the allowRetry flag that decides between resolution and an
            // immediate Failure.
            LocationFailureHandler failureHandler = new LocationFailureHandler(highAccuracy, locationFetcher, emitter);
            settingsTask.addOnFailureListener(activity, failureHandler);
        }
    }
}
