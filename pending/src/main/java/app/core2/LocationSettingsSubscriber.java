package app.core2;

import android.app.Activity;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class LocationSettingsSubscriber implements l.a.q_2 {
    public final LocationFetcher owner;
    public final boolean $highAccuracy;

    public LocationSettingsSubscriber(LocationFetcher locationFetcher, boolean highAccuracy) {
        this.owner = locationFetcher;
        this.$highAccuracy = highAccuracy;
    }

    /**
     * Emits nothing when the activity reference yields null, so the subscriber gets no value in
     * that case.
     */
    @Override
    public final void subscribe(l.a.p_2 emitter) {
        LocationFetcher locationFetcher = this.owner;
        boolean highAccuracy = this.$highAccuracy;
        o.t.c.m_2.g(locationFetcher, "this$0");
        o.t.c.m_2.g(emitter, "emitter");
        Activity activity = locationFetcher.activityRef.get();
        if (activity != null) {
            i.n.a.c.m.k_2 settingsClient = locationFetcher.settingsClient;
            // settingsClient must be set before subscribing; if it is null, this ends in a throw.
            if (settingsClient == null) {
                o.t.c.m_2.o("settingsClient");
                throw null;
            }
            i.n.a.c.m.g_2 settingsRequest = locationFetcher.locationSettingsRequest;
            // locationSettingsRequest must be set before subscribing; if it is null, this ends in
            // a throw.
            if (settingsRequest == null) {
                o.t.c.m_2.o("locationSettingsRequest");
                throw null;
            }
            i.n.a.c.t.h_2<i.n.a.c.m.h_2> settingsTask = settingsClient.e(settingsRequest);
            // On a successful settings check, this goes on to request the current location,
            // emitting through the same emitter.
            CurrentLocationRequest currentLocationRequest = new CurrentLocationRequest(locationFetcher, activity, emitter);
            SuccessAdapter2 successListener = new SuccessAdapter2(currentLocationRequest);
            i.n.a.c.t.k0 taskImpl = (i.n.a.c.t.k0) settingsTask;
            Objects.requireNonNull(taskImpl);
            Executor executor = i.n.a.c.t.j_2.a;
            // Both listeners are registered on the task and bound to the activity's lifecycle.
            i.n.a.c.t.b0 successEntry = new i.n.a.c.t.b0<>(executor, successListener);
            taskImpl.b.a(successEntry);
            i.n.a.c.t.j0.j(activity).k(successEntry);
            taskImpl.y();
            // highAccuracy becomes the handler's allowRetry, so only high-accuracy requests offer
            // to resolve a failed settings check.
            LocationFailureHandler failureHandler = new LocationFailureHandler(highAccuracy, locationFetcher, emitter);
            i.n.a.c.t.z failureEntry = new i.n.a.c.t.z<>(executor, failureHandler);
            taskImpl.b.a(failureEntry);
            i.n.a.c.t.j0.j(activity).k(failureEntry);
            taskImpl.y();
        }
    }
}
