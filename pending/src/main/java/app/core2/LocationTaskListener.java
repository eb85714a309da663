package app.core2;

import android.location.Location;

public final class LocationTaskListener implements i.n.a.c.t.d_2 {
    public final LocationFetcher owner;
    public final l.a.p_2 $emitter;

    public LocationTaskListener(LocationFetcher locationFetcher, l.a.p_2 emitter) {
        this.owner = locationFetcher;
        this.$emitter = emitter;
    }

    /**
     * All three checks must pass before Success is emitted. The result is null-checked before
     * isValidLocation, so isValidLocation never receives null.
     */
    @Override
    public final void a(i.n.a.c.t.h_2 task) {
        LocationFetcher locationFetcher = this.owner;
        l.a.p_2 emitter = this.$emitter;
        o.t.c.m_2.g(locationFetcher, "this$0");
        o.t.c.m_2.g(emitter, "$emitter");
        o.t.c.m_2.g(task, "task");
        if (!task.q() || task.m() == null || !LocationFetcher.isValidLocation(locationFetcher, (Location) task.m())) {
            ((l.a.c0.e.e.d_2.a) emitter).onNext(new LocationResult.Failure(LocationFailureReason.LAST_KNOWN_RECEIVED_DEFECTED));
        } else {
            // task.m() is read a second time here rather than reusing the value that was checked.
            Object result = task.m();
            o.t.c.m_2.d(result);
            ((l.a.c0.e.e.d_2.a) emitter).onNext(new LocationResult.Success((Location) result));
        }
    }
}
